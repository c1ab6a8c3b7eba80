package app.sizeguide2;

import ex.i0_2;

import ux.l_2;

public final class BooleanLambda implements l_2 {
    public final l_2 action;

    public BooleanLambda(l_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Boolean throws ClassCastException before the original value reaches action.
        boolean bl = ((Boolean)value).booleanValue();
        this.action.invoke(value);
        return i0_2.a;
    }
}
