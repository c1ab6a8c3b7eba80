package app.debug.ui;

import ex.i0_2;

import k3.y1_2;

import ux.a_2;
import ux.l_2;

// Kotlin lambda class
public final class ToggleStateAction implements a_2 {
    public final l_2 callback;
    public final y1_2 state;
    public final int kind;

    public ToggleStateAction(l_2 function1, y1_2 mutableState2, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String str = (String) state.getValue();
                callback.invoke(str);
                return i0_2.a;
            default:
                y1_2 mutableState2 = this.state;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                Boolean bool = (Boolean) mutableState2.getValue();
                bool.getClass();
                callback.invoke(bool);
                return i0_2.a;
        }
    }
}
