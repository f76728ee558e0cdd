/*
 * Robolectric tests for IntentWrapper's parcel form and for RpcTimeoutTask. readBack rewinds a
 * written parcel and decodes it through IntentWrapperCreator. Round trips cover an intent with an
 * extra, a null intent, and an object header whose unknown field comes before the intent. The
 * timeout test checks that only a still-pending task fails, and that only that case is logged.
 */
package ipc.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IpcTest {
  private static IntentWrapper readBack(Parcel parcel) {
    // Writing leaves the position at the end, so it must go back to 0 before reading.
    parcel.setDataPosition(0);
    return (IntentWrapper) new IntentWrapperCreator().createFromParcel(parcel);
  }

  @Test
  public void intentWrapperRoundTripsAndSkipsUnknownFields() {
    Intent intent = new Intent("timer.ACTION").putExtra("seconds", 42);
    Parcel parcel = Parcel.obtain();
    new IntentWrapper(intent).writeToParcel(parcel, 0);
    Intent read = readBack(parcel).getIntent();
    // filterEquals ignores extras, so the extra is checked separately.
    assertTrue(intent.filterEquals(read));
    assertEquals(42, read.getIntExtra("seconds", 0));

    parcel = Parcel.obtain();
    new IntentWrapper(null).writeToParcel(parcel, 0);
    assertNull(readBack(parcel).getIntent());

    // A field this version does not know, before the intent, is skipped.
    parcel = Parcel.obtain();
    // Builds the header form by hand: field 7 is one the creator does not know, and field 1
    // carries the intent.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 7, "newer", false);
    SafeParcelWriter.writeParcelable(parcel, 1, intent, 0, false);
    // Writes the object's total size into the header, so the reader knows where the object ends.
    SafeParcelWriter.finishObjectHeader(parcel, start);
    assertEquals(42, readBack(parcel).getIntent().getIntExtra("seconds", 0));
  }

  @Test
  public void timeoutFailsOnlyAPendingResponse() {
    TaskCompletionSource<String> pending = new TaskCompletionSource<>();
    // On a pending source, run() fails the task with an IOException whose message is "TIMEOUT",
    // and logs once under the tag "Rpc".
    new RpcTimeoutTask(pending).run();
    Exception failure = pending.getTask().getException();
    assertTrue(failure instanceof IOException);
    assertEquals("TIMEOUT", failure.getMessage());
    assertEquals(1, ShadowLog.getLogsForTag("Rpc").size());

    TaskCompletionSource<String> answered = new TaskCompletionSource<>();
    answered.setResult("ok");
    new RpcTimeoutTask(answered).run();
    assertEquals("ok", answered.getTask().getResult());
    // The log count is still 1, so a task that already has a result keeps it and nothing further
    // is logged.
    assertEquals(1, ShadowLog.getLogsForTag("Rpc").size());
  }
}
