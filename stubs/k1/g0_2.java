package k1;

import p1.l_2;
import p1.z_2;

/**
 * Stand-in for Compose UI text's TextStyle (Compose UI cannot run here, see README). It keeps
 * colour, size, weight and family; the other attributes are taken and not kept, as the app leaves
 * them at their defaults. Bit i of mask set means argument i takes its default.
 */
public final class g0_2 {
    private final Integer color;
    private final Float fontSize;
    private final z_2 fontWeight;
    private final l_2 fontFamily;

    public g0_2(long color, long fontSize, z_2 fontWeight, Object fontStyle, Object fontSynthesis, l_2 fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
            Object localeList, long background, Object textDecoration, Object shadow, Object textAlign,
            Object textDirection, long lineHeight, Object textIndent, Object platformStyle, Object lineHeightStyle,
            Object lineBreak, Object hyphens, int mask, Object marker) {
        // Unset fields are null here; Compose's TextStyle gives Color.Unspecified and
        // TextUnit.Unspecified instead.
        this.color = (mask & 1) != 0 ? null : Integer.valueOf((int) color);
        this.fontSize = (mask & 2) != 0 ? null : Float.valueOf(w1.r_2.getValue(fontSize));
        this.fontWeight = (mask & 4) != 0 ? null : fontWeight;
        this.fontFamily = (mask & 0x20) != 0 ? null : fontFamily;
    }

    /** ARGB colour, or null to take the colour around the text. */
    public final Integer getColor() {
        return this.color;
    }

    /** Size in sp, or null for the platform's size. */
    public final Float getFontSize() {
        return this.fontSize;
    }

    public final z_2 getFontWeight() {
        return this.fontWeight;
    }

    public final l_2 getFontFamily() {
        return this.fontFamily;
    }
}
