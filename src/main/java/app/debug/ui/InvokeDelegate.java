package app.debug.ui;

import ex.i0_2;

import ux.a_2;

public final class InvokeDelegate implements a_2 {
    public final a_2 action;
    public final int kind;

    public InvokeDelegate(int kind, a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.action.invoke();
                return i0_2.a;
            default:
                this.action.invoke();
                return i0_2.a;
        }
    }
}
