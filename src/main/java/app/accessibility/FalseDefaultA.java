package app.accessibility;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies false when the node has no selected state.
final class FalseDefaultA extends Lambda<Boolean> implements Function0<Boolean> {
    public static final FalseDefaultA INSTANCE = new FalseDefaultA();

    FalseDefaultA() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
