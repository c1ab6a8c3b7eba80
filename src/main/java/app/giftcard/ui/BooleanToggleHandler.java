package app.giftcard.ui;

import k3.y1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleHandler implements Function1 {
    public final y1_2 checkedState;

    public BooleanToggleHandler(y1_2 checkedState) {
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        y1_2 state = this.checkedState;
        // The state must hold a non-null Boolean. A null argument flips it; a non-null one is
        // stored as given.
        boolean isChecked = (Boolean) state.getValue();
        state.setValue(checked != null ? checked : !isChecked);
        return Unit.INSTANCE;
    }
}
