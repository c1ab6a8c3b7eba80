/*
 * Function1 adapter that casts its argument to Boolean and forwards it to the wrapped function,
 * returning Unit for every kind.
 */
package app.settings.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanAction implements Function1 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final Function1 action;

    public BooleanAction(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Boolean flag = (Boolean) value;
        // Unboxing throws NullPointerException on null, so a null argument fails before the action
        // runs.
        flag.booleanValue();
        switch (this.kind) {
            case 0:
                this.action.invoke(flag);
                return Unit.INSTANCE;
            default:
                this.action.invoke(flag);
                return Unit.INSTANCE;
        }
    }
}
