package w1;

/**
 * Stand-in for Compose UI's Density (Compose UI cannot run here, see README): pixels per dp of
 * the screen.
 */
public interface e_2 {
    float getDensity();
}
