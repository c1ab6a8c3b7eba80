package shoppingbag.ui;

public final class BooleanCallback implements ux.l_2 {
    public final ux.p_2 callback;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState uiState;

    public BooleanCallback(ux.p_2 callback, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState uiState) {
        this.callback = callback;
        this.uiState = uiState;
    }

    @Override // ux.l_2
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here. The callback receives uiState first, then
        // the flag, the reverse of IntCallback.
        Boolean checked = (Boolean) obj;
        checked.booleanValue();
        this.callback.invoke(this.uiState, checked);
        return ex.i0_2.a;
    }
}
