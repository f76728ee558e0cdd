package androidx.compose.runtime.livedata;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in for compose runtime-livedata's observeAsState (not served, see README): a State that
 * starts at the LiveData's value and follows it while the caller stays in the composition.
 */
public final class LiveDataAdapterKt {
    private LiveDataAdapterKt() {
    }

    @SuppressWarnings("unchecked")
    public static final <T> State<T> observeAsState(final LiveData<T> liveData, Composer composer, int changed) {
        composer.startReplaceableGroup(-2027206144);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(liveData.getValue(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        final MutableState<T> state = (MutableState<T>) remembered;
        EffectsKt.DisposableEffect(liveData, scope -> {
            final Observer<T> observer = state::setValue;
            // Observes forever, so updates arrive even while the lifecycle is stopped, unlike the
            // library, which observes with the composition's lifecycle owner.
            liveData.observeForever(observer);
            return (DisposableEffectResult) () -> liveData.removeObserver(observer);
        }, composer, 8);
        composer.endReplaceableGroup();
        return state;
    }
}
