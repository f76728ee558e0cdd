/*
 * When run, fails the held task with IOException "TIMEOUT"; trySetException leaves an already
 * completed task alone, and the warning is logged only when this call set the failure.
 */
package ipc.parcel;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class RpcTimeoutTask implements Runnable {
  public final TaskCompletionSource responseHandler;

  public RpcTimeoutTask(TaskCompletionSource responseHandler) {
    this.responseHandler = responseHandler;
  }

  @Override
  public final void run() {
    IOException cause = new IOException("TIMEOUT");
    if (this.responseHandler.trySetException(cause)) {
      Log.w("Rpc", "No response");
    }
  }
}
