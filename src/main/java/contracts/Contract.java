/*
 * Declares Contract and its nested ExtendedContract, both extending BaseContract.
 */
package contracts;

public interface Contract extends BaseContract {
    public interface ExtendedContract extends BaseContract {
    }
}
