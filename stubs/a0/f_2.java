package a0;

/**
 * Stand-in for Compose material's lightColors (d) and darkColors (g) (Compose material cannot run
 * here, see README). Arguments: primary, primaryVariant, secondary, secondaryVariant, background,
 * surface, error, onPrimary, onSecondary, onBackground, onSurface, onError; bit i of mask set means
 * argument i takes the palette's default. The screens draw with primary, surface, onPrimary and
 * onSurface.
 */
public final class f_2 {
    private f_2() {
    }

    /**
     * Keeps four colours and drops the other eight, which lightColors and darkColors keep.
     */
    public static final e_2 d(long primary, long primaryVariant, long secondary, long secondaryVariant, long background,
            long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError,
            int mask, Object marker) {
        return new e_2(pick(mask, 0, primary, 0xFF6200EEL), pick(mask, 5, surface, 0xFFFFFFFFL),
                pick(mask, 7, onPrimary, 0xFFFFFFFFL), pick(mask, 10, onSurface, 0xFF000000L));
    }

    public static final e_2 g(long primary, long primaryVariant, long secondary, long secondaryVariant, long background,
            long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError,
            int mask, Object marker) {
        return new e_2(pick(mask, 0, primary, 0xFFBB86FCL), pick(mask, 5, surface, 0xFF121212L),
                pick(mask, 7, onPrimary, 0xFF000000L), pick(mask, 10, onSurface, 0xFFFFFFFFL));
    }

    private static long pick(int mask, int bit, long given, long fallback) {
        return (mask & (1 << bit)) != 0 ? fallback : given;
    }
}
