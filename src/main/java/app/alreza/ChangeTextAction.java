/*
 * Click handler that, on each invoke, reads the Screen held in the shared MutableState and passes
 * that screen's type name to onTextChanged, then returns Unit.
 */
package app.alreza;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import navigation3.Screen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChangeTextAction implements Function0 {
    public final Function1 onTextChanged;
    public final MutableState screenState;

    public ChangeTextAction(Function1 onTextChanged, MutableState screenState) {
        this.onTextChanged = onTextChanged;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke() {
        // The state is read at invoke time, not at construction, so the callback sees whichever
        // screen is current when the click happens.
        String typeName = ((Screen) screenState.getValue()).getTypeName();
        onTextChanged.invoke(typeName);
        return Unit.INSTANCE;
    }
}
