package p1;

import android.graphics.Typeface;

/**
 * Stand-in for Compose UI text's SystemFontFamily (Compose UI cannot run here, see README): a
 * font family that the platform provides.
 */
public final class n0_2 extends l_2 {
    private final Typeface typeface;

    n0_2(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public Typeface getTypeface() {
        return this.typeface;
    }
}
