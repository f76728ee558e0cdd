package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): the SDK's error
 * reporter. A report is written to the log under the tag "Ads" with its label; nothing is sent.
 */
public final class i80 {

    private static final i80 INSTANCE = new i80();

    private i80() {
    }

    public static i80 c(Context context) {
        return INSTANCE;
    }

    public void a(Throwable error, String label) {
        Log.w("Ads", label, error);
    }
}
