package app.product;

import androidx.compose.runtime.MutableState;
import placement.SortStateHolder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One setter class used for two kinds of target, chosen by kind.
 */
public final class DispatchingSetter implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchingSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // kind 0 needs a MutableState target and a Boolean argument. Any other kind treats the
        // target as a SortStateHolder. A mismatched type throws ClassCastException.
        switch (this.kind) {
            case 0:
                MutableState state = (MutableState) this.target;
                Boolean flag = (Boolean) o;
                flag.booleanValue();
                state.setValue(flag);
                break;
            default:
                SortStateHolder holder = (SortStateHolder) this.target;
                SortStateHolder.Change change = (SortStateHolder.Change) o;
                SortStateHolder.Change.applyTo(change, holder, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
