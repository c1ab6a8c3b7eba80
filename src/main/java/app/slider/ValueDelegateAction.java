package app.slider;

import ex.Unit;
import ux.Function0;
import ux.Function1;

public final class ValueDelegateAction implements Function0 {
    public final Function1 action;
    public final int value;

    public ValueDelegateAction(int value, Function1 action) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Autoboxes the stored int to an Integer before calling the one-argument action.
        this.action.invoke(this.value);
        return Unit.INSTANCE;
    }
}
