package i1;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for compose ui's SemanticsConfiguration (not runnable here, shared/GUIDE.md section 3):
 * the semantics properties set on one node.
 */
public final class SemanticsConfiguration {
    private final Map<SemanticsPropertyKey<?>, Object> values = new HashMap<>();

    public <T> void set(SemanticsPropertyKey<T> key, T value) {
        values.put(key, value);
    }

    /** contains: whether the key is set. */
    public boolean h(SemanticsPropertyKey<?> key) {
        return values.containsKey(key);
    }

    /** getOrElse: the key's value, or the default's when it is not set. */
    @SuppressWarnings("unchecked")
    public <T> T k(SemanticsPropertyKey<T> key, Function0<? extends T> defaultValue) {
        return values.containsKey(key) ? (T) values.get(key) : defaultValue.invoke();
    }
}
