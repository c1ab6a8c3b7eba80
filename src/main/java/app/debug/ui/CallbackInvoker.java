package app.debug.ui;

import ex.i0_2;

import d4.o_2;

import ux.a_2;

// Kotlin lambda class
public final class CallbackInvoker implements a_2 {
    public final int kind;
    public final Object target;

    public CallbackInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((a_2) target).invoke();
                return i0_2.a;
            default:
                ((o_2) target).w(false);
                return i0_2.a;
        }
    }
}
