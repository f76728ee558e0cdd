package z5;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' AdRequest under the shortened name the timer screen uses;
 * the request itself is {@link AdRequest}.
 */
public class f_2 extends AdRequest {

    /** AdRequest.Builder under its shortened name; c() is build(). */
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
