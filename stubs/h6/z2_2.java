package h6;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): an ad
 * error sent across a binder, as its code and message.
 */
public final class z2_2 implements Parcelable {

    private final int code;
    private final String message;

    public z2_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
