package shoppingbag.ui;

public final class IntCallback implements ux.l_2 {
    public final ux.p_2 callback;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState uiState;

    public IntCallback(ux.p_2 callback, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.UiState uiState) {
        this.callback = callback;
        this.uiState = uiState;
    }

    @Override // ux.l_2
    public final Object invoke(Object obj) {
        // A null or non-Integer argument throws here. The callback receives the value first, then
        // uiState, the reverse of BooleanCallback.
        Integer value = (Integer) obj;
        value.intValue();
        this.callback.invoke(value, this.uiState);
        return ex.i0_2.a;
    }
}
