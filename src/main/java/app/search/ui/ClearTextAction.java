/*
 * Clears a text field: it empties the shared MutableState and then notifies onValueChange.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ClearTextAction implements Function0 {
    public final Function1 onValueChange;
    public final MutableState textState;

    public ClearTextAction(Function1 onValueChange, MutableState textState) {
        this.onValueChange = onValueChange;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        this.textState.setValue("");
        // Reading back after the write hands the callback exactly what the state now holds, here
        // the empty string.
        String value = (String) this.textState.getValue();
        this.onValueChange.invoke(value);
        return Unit.INSTANCE;
    }
}
