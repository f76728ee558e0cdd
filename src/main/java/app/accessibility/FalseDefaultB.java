package app.accessibility;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies false when the node has no selected state.
final class FalseDefaultB extends Lambda<Boolean> implements Function0<Boolean> {
    public static final FalseDefaultB INSTANCE = new FalseDefaultB();

    FalseDefaultB() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
