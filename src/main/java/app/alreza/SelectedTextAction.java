/*
 * Click handler that, when invoked, reads the Screen from the shared state and passes its type
 * name to onSelect. ScanResultComposable remembers one of these as the app bar's select action.
 */
package app.alreza;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import navigation3.Screen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectedTextAction implements Function0 {
    public final Function1 onSelect;
    public final MutableState screenState;

    public SelectedTextAction(Function1 onSelect, MutableState screenState) {
        this.onSelect = onSelect;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke() {
        String typeName = ((Screen) screenState.getValue()).getTypeName();
        onSelect.invoke(typeName);
        return Unit.INSTANCE;
    }
}
