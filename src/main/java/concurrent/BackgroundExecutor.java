package concurrent;

import java.util.concurrent.Executor;

/**
 * Runs background work on the executor it wraps.
 */
public class BackgroundExecutor implements Executor {
  private final Executor backingExecutor;

  public BackgroundExecutor(Executor backingExecutor) {
    this.backingExecutor = backingExecutor;
  }

  @Override
  public void execute(Runnable command) {
    // Each command is handed straight on; threading and ordering are left to the backing executor.
    backingExecutor.execute(command);
  }
}
