package androidx.navigation;

/**
 * Stand-in for Navigation's Navigator (navigation-compose cannot run here, see README): a kind of
 * destination a nav controller can move to.
 */
public abstract class Navigator<D> {
}
