package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): checks on
 * provided values and builder inputs.
 */
public final class i64 {

    private i64() {
    }

    /** A provided value must not be null. */
    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException("A provider returned null");
        }
        return value;
    }

    /** A builder input must have been set. */
    public static void c(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
