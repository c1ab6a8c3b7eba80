/*
 * Turns a two-argument callback into a one-argument one by binding a fixed UiState, so each
 * Boolean it receives is forwarded together with that state.
 */
package shoppingbag.ui;

public final class BooleanCallback implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2 callback;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState uiState;

    public BooleanCallback(kotlin.jvm.functions.Function2 callback, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState uiState) {
        this.callback = callback;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean checked = (Boolean) obj;
        checked.booleanValue();
        // The state goes first and the Boolean second. A null argument throws NullPointerException
        // at booleanValue above.
        this.callback.invoke(this.uiState, checked);
        return kotlin.Unit.INSTANCE;
    }
}
