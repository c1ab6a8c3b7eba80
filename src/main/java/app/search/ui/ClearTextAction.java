package app.search.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.MutableState2;

/**
 * Clears the text, then passes the state's current value to onValueChange so listener and state
 * agree.
 */
public final class ClearTextAction implements Function0 {
    public final Function1 onValueChange;
    public final MutableState2 textState;

    public ClearTextAction(Function1 onValueChange, MutableState2 textState) {
        this.onValueChange = onValueChange;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        this.textState.setValue("");
        String value = (String) this.textState.getValue();
        this.onValueChange.invoke(value);
        return Unit.INSTANCE;
    }
}
