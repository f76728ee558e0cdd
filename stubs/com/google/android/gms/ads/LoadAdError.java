package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError: why a load failed.
 */
public final class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The message, with its code. */
    @Override
    public String toString() {
        return message + " (code " + code + ")";
    }
}
