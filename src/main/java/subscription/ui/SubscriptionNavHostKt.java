/*
 * Composes the purchase screen from a billing view model. It reads whether a subscription is
 * active, the UI state, the purchase list and a screen type, then picks one plan layout per screen
 * type. Each plan option carries a click callback that reads the latest state when tapped and, if
 * the needed product details exist, asks the view model to launch a purchase with a tag string.
 * Screen types that need no choice, or are missing, close the activity with an OK result instead.
 * The body sits inside a Compose restart group so the runtime can call it again with the same
 * arguments when its state changes.
 */
package subscription.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import billing.BillingViewModel;
import app.billing2.PlanOption;
import app.billing2.PurchaseUiState;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.evtavo.feature.inapp.MainActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import screens.PlanOptionsSection;

public final class SubscriptionNavHostKt {
    /**
     * changed carries Compose's change flags for the parameters; it is handed back, with its
     * lowest bit set, when the scope restarts.
     */
    public static final void MainNavHost(final BillingViewModel viewModel, final MainActivity activity, final Composer composer, final int changed) {
        // Opens the restart group that endRestartGroup() closes at the end; the key identifies
        // this function's group to the composer.
        Composer restartComposer = composer.startRestartGroup(-2130945290);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2130945290, changed, -1, "com.evtavo.feature.inapp.MainNavHost (MainActivity.kt:62)");
        }
        // The package name comes from the application context supplied through the composition
        // locals, so the link built next names the package this app runs under.
        String packageName = ((Context) restartComposer.consume(AndroidCompositionLocals_androidKt.g())).getApplicationContext().getPackageName();
        // Deep link to the store's subscription management page for one fixed product id and this
        // app's package, e.g. product=com.evtavo.speakingtimer_subs_1m&package=<app package>.
        final String format = String.format("https://play.google.com/store/account/subscriptions?product=%s&package=%s", Arrays.copyOf(new Object[]{"com.evtavo.speakingtimer_subs_1m", packageName}, 2));
        // URI handler from the composition locals; the manage-subscription callback captures it to
        // open the link.
        final UriHandler uriHandler = (UriHandler) restartComposer.consume(CompositionLocalsKt.h());
        // observeAsState starts from the LiveData's current value, so this can be null as well as
        // TRUE or FALSE.
        Boolean hasActiveSubscriptionState = readBoolean(LiveDataAdapterKt.observeAsState(viewModel.getHasActiveSubscription(), restartComposer, 8));
        // Only an explicit FALSE shows the placeholder; null and TRUE both go on to the
        // screen-type layouts.
        if (Intrinsics.areEqual(hasActiveSubscriptionState, Boolean.FALSE)) {
            // Each branch opens its own group with a distinct key so the composer can tell the
            // branches apart across recompositions; every startReplaceableGroup() needs a matching
            // endReplaceableGroup().
            restartComposer.startReplaceableGroup(-1942906749);
            PlanOptionsSection.Placeholder(restartComposer, 0);
        } else {
            restartComposer.startReplaceableGroup(-1942906588);
            NavHostControllerKt.rememberNavController(new Navigator[0], restartComposer, 8);
            // Collects the view model's UI state flow into Compose state, starting from a default
            // PurchaseUiState; callbacks read it through readUiState, so a tap sees the value
            // current at that moment.
            final State<PurchaseUiState> uiStateState = SnapshotStateKt.collectAsState(viewModel.getUiState(), new PurchaseUiState(null, null, null, null, null, null, null, 127, null), null, restartComposer, 72, 2);
            // Holder shared between the observer below and the options-screen callback: the
            // observer writes each emitted product and the callback reads it when tapped, so a tap
            // before any emission launches nothing.
            final Ref.ObjectRef<ProductDetails> refPremiumPurchaseProduct = new Ref.ObjectRef<>();
            // Observes with the activity as lifecycle owner, so values arrive only while it is at
            // least started and the observer goes away when the activity is destroyed.
            viewModel.getPremiumPurchaseProduct().observe(activity, new FunctionObserver(new Function1<ProductDetails, Unit>() {
                @Override
                public Unit invoke(ProductDetails premiumPurchase) {
                    refPremiumPurchaseProduct.element = premiumPurchase;
                    return Unit.INSTANCE;
                }
            }));
            // Purchases start as an empty list until the flow emits; most callbacks hand the
            // current list to launchPurchase.
            final State<List<Purchase>> purchasesList = SnapshotStateKt.collectAsState(viewModel.getPurchases(), CollectionsKt.emptyList(), null, restartComposer, 72, 2);
            // Starts from the LiveData's current value, which may be null; the value picks the
            // layout below.
            BillingViewModel.ScreenType typeOfSubscription = readScreenType(LiveDataAdapterKt.observeAsState(viewModel.getScreenType(), restartComposer, 8));
            // No screen type yet is handled like an unknown one: close with a result.
            if (typeOfSubscription == null) {
                restartComposer.startReplaceableGroup(-1942899684);
                restartComposer.endReplaceableGroup();
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1);
                activity.finish();
            } else {
                switch (typeOfSubscription) {
                    case BASIC_PREPAID_PROFILE_SCREEN:
                        restartComposer.startReplaceableGroup(-1942905441);
                        restartComposer.endReplaceableGroup();
                        // Duration 0 is Toast.LENGTH_SHORT; the empty group above is ended at once
                        // because nothing is composed before the activity closes with an OK
                        // result.
                        Toast.makeText(activity, "구매하였습니다.", 0).show();
                        activity.setResult(-1);
                        activity.finish();
                        break;
                    case BASIC_RENEWABLE_PROFILE:
                        restartComposer.startReplaceableGroup(-1942905048);
                        // Besides the toast, a single option is listed, and tapping it opens the
                        // subscription management link built above through the URI handler.
                        Toast.makeText(activity, "구매하였습니다.", 0).show();
                        PlanOptionsSection.PlanList(CollectionsKt.listOf(new PlanOption(PlanLabelIds.manageSubscriptionLabel, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                uriHandler.openUri(format);
                                return Unit.INSTANCE;
                            }
                        })), null, null, restartComposer, 432);
                        restartComposer.endReplaceableGroup();
                        break;
                    case PREMIUM_PREPAID_PROFILE_SCREEN:
                        restartComposer.startReplaceableGroup(-1942904440);
                        // Three premium options; each reads the premium product details at tap
                        // time, launches nothing while they are null, and tags the launch
                        // differently; the prepaid option passes null where the others pass the
                        // current purchases.
                        PlanOptionsSection.PlanList(CollectionsKt.listOf(new PlanOption(PlanLabelIds.prepaidPremiumLabel, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ProductDetails prepaidPremiumProduct = readUiState(uiStateState).getPremiumProductDetails();
                                if (prepaidPremiumProduct != null) {
                                    viewModel.launchPurchase(prepaidPremiumProduct, null, activity, "prepaidpremium");
                                }
                                return Unit.INSTANCE;
                            }
                        }), new PlanOption(PlanLabelIds.monthlyPremiumLabel, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ProductDetails premiumSubscription = readUiState(uiStateState).getPremiumProductDetails();
                                if (premiumSubscription != null) {
                                    viewModel.launchPurchase(premiumSubscription, readPurchases(purchasesList), activity, "monthlyPremium");
                                }
                                return Unit.INSTANCE;
                            }
                        }), new PlanOption(PlanLabelIds.yearlyPremiumLabel, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ProductDetails premiumSubscription = readUiState(uiStateState).getPremiumProductDetails();
                                if (premiumSubscription != null) {
                                    viewModel.launchPurchase(premiumSubscription, readPurchases(purchasesList), activity, "yearlyPremium");
                                }
                                return Unit.INSTANCE;
                            }
                        })), "prepaidpremium", null, restartComposer, 432);
                        restartComposer.endReplaceableGroup();
                        break;
                    case PREMIUM_RENEWABLE_PROFILE:
                        restartComposer.startReplaceableGroup(-1942902391);
                        // Both options read the basic product details and pass the current
                        // purchases; they differ only in the tag given to launchPurchase.
                        PlanOptionsSection.PlanList(CollectionsKt.listOf(new PlanOption(PlanLabelIds.monthlyLabel, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ProductDetails monthlySubscription = readUiState(uiStateState).getBasicProductDetails();
                                if (monthlySubscription != null) {
                                    viewModel.launchPurchase(monthlySubscription, readPurchases(purchasesList), activity, "sub-1-month-speakingtimer-evtavo-com");
                                }
                                return Unit.INSTANCE;
                            }
                        }), new PlanOption(PlanLabelIds.yearlyLabel, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ProductDetails yearlySubscription = readUiState(uiStateState).getBasicProductDetails();
                                if (yearlySubscription != null) {
                                    viewModel.launchPurchase(yearlySubscription, readPurchases(purchasesList), activity, "yearly");
                                }
                                return Unit.INSTANCE;
                            }
                        })), null, PlanLabelIds.renewableTitle, restartComposer, 48);
                        restartComposer.endReplaceableGroup();
                        break;
                    case SUBSCRIPTIONS_OPTIONS_SCREEN:
                        restartComposer.startReplaceableGroup(-1942900589);
                        // The single option reads the product captured by the LiveData observer,
                        // not the UI state, so it stays inert until the premium purchase product
                        // has been emitted.
                        PlanOptionsSection.PlanList(CollectionsKt.listOf(new PlanOption(PlanLabelIds.premiumLabel, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ProductDetails product = refPremiumPurchaseProduct.element;
                                if (product != null) {
                                    viewModel.launchPurchase(product, readPurchases(purchasesList), activity, "premium");
                                }
                                return Unit.INSTANCE;
                            }
                        })), null, PlanLabelIds.optionsTitle, restartComposer, 48);
                        restartComposer.endReplaceableGroup();
                        break;
                    // Any other screen type closes the activity just like the null case, under the
                    // same group key.
                    default:
                        restartComposer.startReplaceableGroup(-1942899684);
                        restartComposer.endReplaceableGroup();
                        activity.setResult(-1);
                        activity.finish();
                        break;
                }
            }
        }
        // Closes the group opened for whichever branch was taken, after that branch's own
        // endReplaceableGroup().
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup() returns null when nothing read here can invalidate the scope;
        // otherwise the lambda registered below lets the runtime run this function again with the
        // same view model and activity.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer nextComposer, Integer ignored) {
                    // OR-ing 1 into changed sets the force flag, so the rerun recomposes instead
                    // of skipping.
                    SubscriptionNavHostKt.MainNavHost(viewModel, activity, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Reading a State during composition makes this scope recompose when it changes; readUiState
     * and readPurchases are called from click callbacks, so those reads only fetch the current
     * value.
     */
    private static final Boolean readBoolean(State<Boolean> state) {
        return state.getValue();
    }

    private static final PurchaseUiState readUiState(State<PurchaseUiState> state) {
        return state.getValue();
    }

    private static final List<Purchase> readPurchases(State<? extends List<? extends Purchase>> state) {
        // The cast only narrows the wildcard type; the same list object is returned.
        return (List<Purchase>) state.getValue();
    }

    private static final BillingViewModel.ScreenType readScreenType(State<? extends BillingViewModel.ScreenType> state) {
        return state.getValue();
    }
}
