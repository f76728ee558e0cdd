/*
 * Carries one Intent across a Parcel in the SafeParcel format, and IntentWrapperCreator reads back
 * what writeToParcel writes.
 */
package ipc.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentWrapper extends AbstractSafeParcelable {
  public static final Parcelable.Creator<IntentWrapper> CREATOR = new IntentWrapperCreator();

  Intent intent;

  public IntentWrapper(Intent intent) {
    this.intent = intent;
  }

  public Intent getIntent() {
    return intent;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    final int start = SafeParcelWriter.beginObjectHeader(dest);
    // Field id 1 must match the id IntentWrapperCreator reads; with the false flag a null intent
    // writes no field, so it reads back as null.
    SafeParcelWriter.writeParcelable(dest, 1, this.intent, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
