package app.settings.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanAction implements Function1 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final Function1 action;

    public BooleanAction(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // Unboxing throws on a null argument. Both kinds forward the same value to the wrapped
        // function.
        bool.booleanValue();
        switch (this.kind) {
            case 0:
                this.action.invoke(bool);
                return Unit.INSTANCE;
            default:
                this.action.invoke(bool);
                return Unit.INSTANCE;
        }
    }
}
