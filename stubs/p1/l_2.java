package p1;

import android.graphics.Typeface;

/**
 * Stand-in for Compose UI text's FontFamily (Compose UI cannot run here, see README): a family
 * drawn with an Android typeface; b.a() is the platform's default family.
 */
public abstract class l_2 {
    public static final Companion b = new Companion();

    l_2() {
    }

    public abstract Typeface getTypeface();

    public static final class Companion {
        private Companion() {
        }

        public final n0_2 a() {
            // A new object per call, unlike Compose's single Default.
            return new n0_2(Typeface.DEFAULT);
        }
    }
}
