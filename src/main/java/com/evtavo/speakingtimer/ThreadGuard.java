package com.evtavo.speakingtimer;

import android.os.Looper;

/**
 * Fails fast when a call arrives on the wrong thread.
 */
public final class ThreadGuard {

    /**
     * Holds only static checks, so it is never instantiated.
     */
    private ThreadGuard() {
    }

    /**
     * Throws IllegalStateException unless called on the main thread.
     */
    public static void enforceMainThread() {
        // A thread without a looper has a null myLooper() and so counts as not the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    /**
     * Throws IllegalStateException when called on the main thread.
     */
    public static void enforceWorkerThread() {
        // A thread with no looper passes this check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
