package ipc.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentWrapperCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    final int end = safeparcel.ParcelReader.validateObjectHeader(in);
    Intent intent = null;
    while (in.dataPosition() < end) {
      int pos = safeparcel.ParcelReader.readHeader(in);
      switch (safeparcel.ParcelReader.getFieldId(pos)) {
        case 1:
          intent = safeparcel.ParcelReader.createParcelable(in, pos, Intent.CREATOR);
          break;
        default:
          safeparcel.ParcelReader.skipUnknownField(in, pos);
          break;
      }
    }
    // Checks that reading stopped exactly at the end of the object.
    safeparcel.ParcelReader.ensureAtEnd(in, end);
    return new IntentWrapper(intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new IntentWrapper[size];
  }
}
