/*
 * Checks that DefaultAppExecutors posts main-executor tasks to the main looper and hands
 * background tasks to the executor it was built with; here that executor is backing::add, which
 * only collects the runnables so the test runs them itself.
 */
package app.executors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultAppExecutorsTest {
  @Test
  public void mainTasksRunLaterOnMainLooperAndBackgroundOnGivenExecutor() {
    List<String> ran = new ArrayList<>();
    List<Runnable> backing = new ArrayList<>();
    AppExecutors executors = new DefaultAppExecutors(backing::add);

    executors.getMainExecutor().execute(() -> ran.add("main"));
    assertEquals(0, ran.size());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("main"), ran);

    executors.executeOnBackground(() -> ran.add("background"));
    executors.getBackgroundExecutor().execute(() -> ran.add("second"));
    // executeOnBackground and getBackgroundExecutor reach the same executor, queued in call order.
    assertEquals(2, backing.size());
    backing.forEach(Runnable::run);
    assertEquals(Arrays.asList("main", "background", "second"), ran);
  }
}
