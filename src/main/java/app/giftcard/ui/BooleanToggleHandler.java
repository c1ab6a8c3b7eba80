/*
 * Sets the captured boolean MutableState to the given Boolean, or flips it when the argument is
 * null.
 */
package app.giftcard.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleHandler implements Function1 {
    public final MutableState checkedState;

    public BooleanToggleHandler(MutableState checkedState) {
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        MutableState state = this.checkedState;
        // The stored value is unboxed before the null check, so the state must hold a non-null
        // Boolean even when an explicit value arrives.
        boolean isChecked = (Boolean) state.getValue();
        state.setValue(checked != null ? checked : !isChecked);
        return Unit.INSTANCE;
    }
}
