package i1;

/**
 * Stand-in for compose ui's SemanticsConfigurationKt (not runnable here, shared/GUIDE.md
 * section 3).
 */
public final class k_2 {
    private k_2() {
    }

    /** getOrNull: the key's value on the configuration, or null when it is not set. */
    public static <T> T a(SemanticsConfiguration config, SemanticsPropertyKey<T> key) {
        return config.k(key, () -> null);
    }
}
