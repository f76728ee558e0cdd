package z5;

/**
 * Stand-in for Google Mobile Ads' LoadAdError: why a load failed.
 */
public final class k_2 {

    private final int code;
    private final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The message, with its code. */
    public String c() {
        return message + " (code " + code + ")";
    }
}
