package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdSize: a banner size in dp.
 */
public final class AdSize {

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Stand-in for the anchored adaptive banner size: the given width, 50 dp high, or 90 dp from
     * the 728 dp leaderboard width up.
     */
    public static AdSize a(Context context, int width) {
        // The height is fixed here; the real height depends on the screen.
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
