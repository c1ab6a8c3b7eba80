/*
 * Runs the wrapped action, then sets the held state to null. The null write happens only after the
 * action returns without throwing.
 */
package app.product;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearStateAction implements Function0 {
    public final Function0 action;
    public final MutableState state;

    public ClearStateAction(Function0 action, MutableState state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
