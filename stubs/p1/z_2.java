package p1;

/**
 * Stand-in for Compose UI text's FontWeight (Compose UI cannot run here, see README): a weight
 * from 1 to 1000; b.c() is the normal weight, 400.
 */
public final class z_2 {
    public static final Companion b = new Companion();
    private final int weight;

    public z_2(int weight) {
        // No 1 to 1000 check; Compose throws outside it.
        this.weight = weight;
    }

    public final int getWeight() {
        return this.weight;
    }

    public static final class Companion {
        private Companion() {
        }

        public final z_2 c() {
            return new z_2(400);
        }
    }
}
