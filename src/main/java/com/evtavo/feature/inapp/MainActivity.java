/*
 * Hosts the app's Compose screen and holds a BillingViewModel scoped to this activity. The
 * constructor builds a ViewModelLazy from three providers: the activity's store, its default
 * factory, and its default creation extras, since no custom extras producer is given. onCreate
 * installs a root composable that draws AppScaffold. The scaffold's content slot renders
 * MainNavHost with the view model and this activity, so the view model is first resolved when that
 * inner content composes.
 */
package com.evtavo.feature.inapp;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import billing.BillingViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import subscription.ui.SubscriptionNavHostKt;
import ui.AppScaffoldKt;

public final class MainActivity extends ComponentActivity {

    /**
     * Nothing is resolved in the constructor. The store, factory and extras providers run only on
     * the first getValue call, and later calls return the cached instance.
     */
    private final Lazy viewModel$delegate;

    public MainActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
    }

    /**
     * Static bridge that the nested composable classes call to reach the private getter.
     */
    public static final BillingViewModel viewModelOf(MainActivity activity) {
        return activity.getViewModel();
    }

    private final BillingViewModel getViewModel() {
        return (BillingViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Root composable: the app scaffold hosting the main navigation
        final class AppContent extends Lambda implements Function2 {
            AppContent() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o2) {
                greetingCard((Composer) o, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            public final void greetingCard(Composer composer, int i) {
                // The body runs unless the change bits masked by 11 equal exactly 2 and the
                // composer allows skipping. In that case skipToGroupEnd keeps the previous output
                // instead of recomposing.
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace key 157427227 is the same key given to composableLambdaInstance in
                        // onCreate. Each traceEventStart is paired with the traceEventEnd after
                        // the scaffold call.
                        ComposerKt.traceEventStart(157427227, i, -1, "com.evtavo.feature.inapp.MainActivity.onCreate.<anonymous> (MainActivity.kt:53)");
                    }
                    final class NavHostContent extends Lambda implements Function2 {
                        NavHostContent() {
                            super(2);
                        }

                        @Override
                        public Object invoke(Object o, Object o2) {
                            renderContent((Composer) o, ((Number) o2).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void renderContent(Composer composer, int i) {
                            if ((i & 11) != 2 || !composer.getSkipping()) {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(1396586103, i, -1, "com.evtavo.feature.inapp.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:54)");
                                }
                                // Calling viewModelOf here makes the first composition of this
                                // content trigger creation of the BillingViewModel.
                                SubscriptionNavHostKt.MainNavHost(MainActivity.viewModelOf(MainActivity.this), MainActivity.this, composer, 72);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                    return;
                                }
                                return;
                            }
                            composer.skipToGroupEnd();
                        }
                    }
                    // The content lambda is registered under key 1396586103, the same key
                    // NavHostContent uses for its trace events.
                    AppScaffoldKt.AppScaffold(false, (Function2) ComposableLambdaKt.composableLambda(composer, 1396586103, true, new NavHostContent()), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                composer.skipToGroupEnd();
            }
        }
        // Passing null as the parent means the content composes without a parent composition
        // context.
        ComponentActivityKt.setContent(this, null, ComposableLambdaKt.composableLambdaInstance(157427227, true, new AppContent()));
    }
}
