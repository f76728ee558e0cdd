package t0;

/**
 * Stand-in for Compose UI graphics' Color and its named colours (Compose UI cannot run here, see
 * README); colours are ARGB values in a long, as b1_2 makes them.
 */
public final class z0_2 {
    public static final Companion b = new Companion();

    private z0_2() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** White. */
        public final long f() {
            return b1_2.c(0xFFFFFFFFL);
        }
    }
}
