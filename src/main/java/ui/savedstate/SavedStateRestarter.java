package ui.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Attaches a saved state registry to the lifecycle of a {@link SavedStateOwner} and restores and
 * saves the registry's state.
 */
public final class SavedStateRestarter {
    private final SavedStateOwner owner;
    private final androidx.savedstate.SavedStateRegistry registryController;

    private boolean attached;

    private SavedStateRestarter(SavedStateOwner savedStateOwner) {
        owner = savedStateOwner;
        registryController = new androidx.savedstate.SavedStateRegistry();
    }

    /**
     * Returns the same controller for this restarter's whole life. performAttach, performRestore
     * and performSave all go through it.
     */
    public final androidx.savedstate.SavedStateRegistry getRegistryController() {
        return registryController;
    }

    /**
     * Attaches the registry to the owner's lifecycle. Only callable while the owner's lifecycle is
     * still in the INITIALIZED state.
     */
    public final void performAttach() {
        Lifecycle lifecycle = owner.getLifecycle();
        boolean initialized = lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED;
        if (!initialized) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(owner));
        registryController.performAttach$savedstate_release(lifecycle);
        // Records the attach. performRestore attaches only while this is false, and a repeated
        // performAttach throws once the lifecycle has left INITIALIZED.
        attached = true;
    }

    /**
     * Restores the registry from the given bundle. If performAttach has not been called, this will
     * call {@link #performAttach()} first.
     *
     * @param savedStateBundle the bundle holding the saved state
     */
    public final void performRestore(Bundle savedStateBundle) {
        // A restore without an earlier attach attaches here, so it throws unless the lifecycle is
        // still INITIALIZED.
        if (!attached) performAttach();
        Lifecycle lifecycle = owner.getLifecycle();
        // Refuses to restore when the current state checked with isAtLeast(STARTED) is true. The
        // message names that state.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState());

        }
        registryController.performRestore$savedstate_release(savedStateBundle);
    }

    /**
     * Stores this registry's state.
     *
     * @param outBundle the bundle to write the state into
     */
    public final void performSave(Bundle outBundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outBundle, "outBundle");
        registryController.performSave(outBundle);
    }


    /** Creates a SavedStateRestarter from a [SavedStateOwner]. */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SavedStateRestarter create(SavedStateOwner owner) {

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
            return new SavedStateRestarter(owner, null);
        }
    }

    public static final Factory factory = new Factory(null);

    public SavedStateRestarter(SavedStateOwner savedStateOwner, DefaultConstructorMarker marker) {
        this(savedStateOwner);
    }

    /** Create a [SavedStateRestarter] from a [SavedStateOwner]. */
    public static final SavedStateRestarter create(SavedStateOwner owner) {

        // Same as new SavedStateRestarter(owner, null) through the shared factory.
        return SavedStateRestarter.factory.create(owner);
    }

}
