package androidx.activity.compose;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.platform.ViewNodes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.frameclock.ChoreographerFrameClock;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in for activity-compose's {@code setContent} (Compose UI cannot run here, see README):
 * a real Recomposer and Composition of the compose runtime over Android views
 * ({@link ViewNodes}), frames from the app's ChoreographerFrameClock, and the composition locals
 * the app reads (context, configuration, density, uri handler).
 */
public final class ComponentActivityKt {
    private ComponentActivityKt() {
    }

    /**
     * Each call sets a new FrameLayout as the content view, with its own Recomposer and
     * Composition, where activity-compose reuses an existing ComposeView; only context,
     * configuration, density and uri handler are provided, not the lifecycle owner, saved-state
     * owner or view that activity-compose also provides.
     */
    public static final void setContent(final ComponentActivity activity, CompositionContext parent,
            final Function2<? super Composer, ? super Integer, ?> content) {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                Dispatchers.getMain().plus(ChoreographerFrameClock.INSTANCE));
        final Recomposer recomposer = new Recomposer(scope.getCoroutineContext());
        if (parent == null) {
            parent = recomposer;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, cont) -> recomposer.runRecomposeAndApplyChanges(cont));
        }
        // State written outside a composition (LiveData observers, flows) reaches it on the next
        // turn of the main looper.
        final Handler main = new Handler(Looper.getMainLooper());
        final ObserverHandle writes = Snapshot.Companion.registerGlobalWriteObserver(state -> {
            main.post(Snapshot.Companion::sendApplyNotifications);
            return Unit.INSTANCE;
        });
        final UriHandler uriHandler = uri -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        final ProvidedValue<?>[] locals = {
                AndroidCompositionLocals_androidKt.g().provides(activity),
                AndroidCompositionLocals_androidKt.f().provides(activity.getResources().getConfiguration()),
                CompositionLocalsKt.c().provides((w1.e_2) () -> activity.getResources().getDisplayMetrics().density),
                CompositionLocalsKt.h().provides(uriHandler)};
        final Composition composition = CompositionKt.Composition(new ViewNodes.Applier(root), parent);
        composition.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    CompositionLocalKt.CompositionLocalProvider(locals, (Function2) content, composer, 8);
                    return Unit.INSTANCE;
                }));
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                composition.dispose();
                writes.dispose();
                recomposer.cancel();
                CoroutineScopeKt.cancel(scope, null);
            }
        });
    }
}
