package app.accessibility;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies false when the node has no selected state.
final class FalseDefault extends Lambda<Boolean> implements Function0<Boolean> {
    /**
     * One shared instance is enough, since the lambda holds no state.
     */
    public static final FalseDefault INSTANCE = new FalseDefault();

    FalseDefault() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
