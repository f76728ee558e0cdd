package app.executors;

import concurrent.BackgroundExecutor;

import java.util.concurrent.Executor;

/**
 * Executors for running work on the main thread or in the background.
 */
public interface AppExecutors {
  /**
   * Returns an executor whose tasks run on the main thread; see implementations for how they are
   * queued.
   */
  Executor getMainExecutor();

  void executeOnBackground(Runnable runnable);

  BackgroundExecutor getBackgroundExecutor();

}
