/*
 * Setter callback for a MutableState in which kind chooses the value type: kind 0 stores a
 * Boolean, and any other kind stores a List.
 */
package app.sizeguide2;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateSetterLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((Boolean)value).booleanValue();
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                List list = (List)value;
                MutableState current;
                current = this.state;
                // Only this branch checks for a null state, and it skips the write in that case;
                // the Boolean branch calls setValue on the state directly.
                if (current != null) {
                    current.setValue(list);
                }
                return Unit.INSTANCE;
        }
    }
}
