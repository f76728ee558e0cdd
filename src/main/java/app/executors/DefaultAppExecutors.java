/*
 * Supplies the app's executors: main-thread work is posted to a Handler bound to the main Looper,
 * and background work goes through a BackgroundExecutor wrapped around the executor passed to the
 * constructor.
 */
package app.executors;

import concurrent.BackgroundExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class DefaultAppExecutors implements AppExecutors {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Tasks given to this executor are never run inline; each is queued on the main thread through
   * postToMainThread.
   */
  private final Executor mainExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      postToMainThread(command);
    }
  };
  private final BackgroundExecutor backgroundExecutor;


  public DefaultAppExecutors(Executor backingExecutor) {
    this.backgroundExecutor = new BackgroundExecutor(backingExecutor);
  }

  @Override
  public Executor getMainExecutor() {
    return mainExecutor;
  }

  @Override
  public void executeOnBackground(Runnable runnable) {
    backgroundExecutor.execute(runnable);
  }

  @Override
  public BackgroundExecutor getBackgroundExecutor() {
    return backgroundExecutor;
  }

  public void postToMainThread(Runnable runnable) {
    mainHandler.post(runnable);
  }
}
