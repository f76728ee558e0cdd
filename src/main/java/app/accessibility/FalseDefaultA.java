package app.accessibility;

import ac.a_2;

import bc.o_2;

// Supplies false when the node has no selected state.
final class FalseDefaultA extends o_2<Boolean> implements a_2<Boolean> {
    public static final FalseDefaultA INSTANCE = new FalseDefaultA();

    FalseDefaultA() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
