/*
 * Zero-argument callback that returns the ValueState's selection state for kind 0, and for any
 * other kind runs the wrapped Function0 and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import app.ui.components.ValueState;
import kotlin.jvm.functions.Function0;

public final class CustomerServiceClickHandler implements Function0 {
    public final int kind;
    public final Object target;

    public CustomerServiceClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ValueState) this.target).getSelectionState();
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
