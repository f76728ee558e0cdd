package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's layout nodes (Compose UI cannot run here, see README): the nodes of
 * the composition are Android views, added to and removed from their parent view group.
 */
public final class ViewNodes {
    private ViewNodes() {
    }

    /** Applies the composition's node changes to a tree of Android views. */
    public static final class Applier extends AbstractApplier<View> {
        public Applier(ViewGroup root) {
            super(root);
        }

        @Override
        public void insertTopDown(int index, View instance) {
            ((ViewGroup) getCurrent()).addView(instance, index);
        }

        /**
         * Empty: views join their parent top-down here, whereas Compose UI's applier inserts
         * layout nodes bottom-up and ignores top-down.
         */
        @Override
        public void insertBottomUp(int index, View instance) {
        }

        @Override
        public void remove(int index, int count) {
            ((ViewGroup) getCurrent()).removeViews(index, count);
        }

        @Override
        public void move(int from, int to, int count) {
            ViewGroup group = (ViewGroup) getCurrent();
            List<View> moved = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                moved.add(group.getChildAt(from + i));
            }
            group.removeViews(from, count);
            int dest = from > to ? to : to - count;
            for (int i = 0; i < count; i++) {
                group.addView(moved.get(i), dest + i);
            }
        }

        @Override
        protected void onClear() {
            ((ViewGroup) getRoot()).removeAllViews();
        }
    }

    /**
     * Emits the view that factory makes, runs update on it at each composition, then composes
     * children (when not null) inside it.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> void emit(int key, final Function1<Context, V> factory, final Function1<V, Unit> update,
            Function2<? super Composer, ? super Integer, Unit> children, Composer composer) {
        composer.startReplaceableGroup(key);
        final Context context = composer.consume(AndroidCompositionLocals_androidKt.g());
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(() -> factory.invoke(context));
        } else {
            composer.useNode();
        }
        composer.apply(update, (Function2<V, Function1<V, Unit>, Unit>) (view, block) -> block.invoke(view));
        if (children != null) {
            children.invoke(composer, 0);
        }
        composer.endNode();
        composer.endReplaceableGroup();
    }
}
