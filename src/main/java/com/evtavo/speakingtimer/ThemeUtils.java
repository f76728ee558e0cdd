package com.evtavo.speakingtimer;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads values from the current theme.
 */
public class ThemeUtils {

    /**
     * Returns the colour that the context's theme gives the attribute, or 0 when the theme does
     * not set it.
     */
    public static int getAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            // Recycled in finally, so the array goes back even when getColor throws.
            a.recycle();
        }
    }
}
