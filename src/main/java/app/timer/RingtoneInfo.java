package app.timer;

import android.net.Uri;

/**
 * A ringtone the device offers: where it is and what it is called.
 */
public final class RingtoneInfo {

    private final Uri uri;
    private final String title;

    /**
     * findRingtone also builds one for a uri the device does not list, using the caller's title.
     */
    public RingtoneInfo(Uri uri, String title) {
        this.uri = uri;
        this.title = title;
    }

    public Uri getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }
}
