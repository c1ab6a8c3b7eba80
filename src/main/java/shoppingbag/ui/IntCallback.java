/*
 * Binds a fixed UiState to a two-argument callback, so each Integer it receives is forwarded
 * together with that state.
 */
package shoppingbag.ui;

public final class IntCallback implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2 callback;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState uiState;

    public IntCallback(kotlin.jvm.functions.Function2 callback, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState uiState) {
        this.callback = callback;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer value = (Integer) obj;
        value.intValue();
        // The order is the reverse of BooleanCallback: the Integer goes first and the state
        // second. A null argument throws NullPointerException at intValue above.
        this.callback.invoke(value, this.uiState);
        return kotlin.Unit.INSTANCE;
    }
}
