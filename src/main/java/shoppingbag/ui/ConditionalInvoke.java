package shoppingbag.ui;

/**
 * Passes the view model to callback only while type is true. When type is false, invoke does
 * nothing and returns ex.i0_2.a.
 */
public final class ConditionalInvoke implements ux.a_2 {
    public final boolean type;
    public final ux.l_2 callback;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions saveForLaterViewModel;

    public ConditionalInvoke(boolean type, ux.l_2 callback, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions saveForLaterViewModel) {
        this.type = type;
        this.callback = callback;
        this.saveForLaterViewModel = saveForLaterViewModel;
    }

    @Override // ux.a_2
    public final Object invoke() {
        if (this.type) {
            this.callback.invoke(this.saveForLaterViewModel);
        }
        return ex.i0_2.a;
    }
}
