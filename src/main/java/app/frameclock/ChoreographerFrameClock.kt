/*
 * Bridges Choreographer frame callbacks to coroutines. withFrameNanos suspends the caller and
 * posts a one-shot callback that resumes it with onFrame's result for the next frame. If the
 * coroutine is cancelled first, a canceller removes that same callback so it never fires.
 */
package app.frameclock

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

internal object ChoreographerFrameClock : MonotonicFrameClock {
    // Resumes the waiting coroutine with the frame callback's result or failure
    private class FrameCallbackResumer<R>(
        private val continuation: CancellableContinuation<R>,
        private val onFrame: (Long) -> R
    ) : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // runCatching turns an exception from onFrame into a failed resume, so the caller sees
            // it instead of the Choreographer's frame dispatch.
            continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
        }
    }

    // The Choreographer is obtained on the main thread
    val choreographer: Choreographer = runBlocking(Dispatchers.Main.immediate) {
        // getInstance returns the calling thread's Choreographer, so running it on the main thread
        // makes every frame callback run there; the first accessing thread blocks until this
        // returns.
        Choreographer.getInstance()
    }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
        val callback = FrameCallbackResumer(continuation, onFrame)
        // Each call posts its own callback, so concurrent waiters each resume on the next frame.
        choreographer.postFrameCallback(callback)
        // The canceller keeps the exact callback instance, which removeFrameCallback needs to find
        // it.
        continuation.invokeOnCancellation(
            FrameCallbackCanceller(callback)::cancelFrameCallback
        )
    }

    // Removes the pending frame callback when the coroutine is cancelled
    private class FrameCallbackCanceller(
        private val callback: Choreographer.FrameCallback
    ) {
        /**
         * The cause is ignored; any cancellation removes the callback the same way.
         */
        fun cancelFrameCallback(cause: Throwable?) {
            choreographer.removeFrameCallback(callback)
        }
    }
}
