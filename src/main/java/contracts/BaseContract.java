package contracts;

/**
 * Base of the marker contracts; it declares no members.
 */
public interface BaseContract {
}
