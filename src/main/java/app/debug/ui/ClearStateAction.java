package app.debug.ui;

import app.debugconsole.DebugConsoleViewModel;

import ex.i0_2;

import k3.y1_2;

import ux.a_2;

// Kotlin lambda class
public final class ClearStateAction implements a_2 {
    public final int kind;
    public final Object target;

    public ClearStateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((y1_2) target).setValue("");
                return i0_2.a;
            default:
                ((DebugConsoleViewModel) target).close();
                return i0_2.a;
        }
    }
}
