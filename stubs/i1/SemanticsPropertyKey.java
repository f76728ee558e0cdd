package i1;

/**
 * Stand-in for compose ui's SemanticsPropertyKey (not runnable here, shared/GUIDE.md section 3):
 * the name of one semantics property, holding values of type T.
 */
public final class SemanticsPropertyKey<T> {
    private final String name;

    public SemanticsPropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
