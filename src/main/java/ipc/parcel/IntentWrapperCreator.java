/*
 * Rebuilds an IntentWrapper from the SafeParcel layout that IntentWrapper.writeToParcel produces.
 */
package ipc.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentWrapperCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    final int end = SafeParcelReader.validateObjectHeader(in);
    Intent intent = null;
    // Reads fields up to the object's end offset: field 1 is the Intent, any other id is skipped,
    // and if field 1 is absent the intent stays null.
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          intent = SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(in, end);
    return new IntentWrapper(intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new IntentWrapper[size];
  }
}
