package a0;

/**
 * Stand-in for Compose material's Colors (Compose material cannot run here, see README): the
 * colours the app's screens draw with, as ARGB values in longs.
 */
public final class e_2 {
    private final long primary;
    private final long surface;
    private final long onPrimary;
    private final long onSurface;

    e_2(long primary, long surface, long onPrimary, long onSurface) {
        this.primary = primary;
        this.surface = surface;
        this.onPrimary = onPrimary;
        this.onSurface = onSurface;
    }

    public final long getPrimary() {
        return this.primary;
    }

    public final long getSurface() {
        return this.surface;
    }

    public final long getOnPrimary() {
        return this.onPrimary;
    }

    public final long getOnSurface() {
        return this.onSurface;
    }
}
