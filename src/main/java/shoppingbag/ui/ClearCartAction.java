package shoppingbag.ui;

public final class ClearCartAction implements ux.a_2 {
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel viewModel;

    public ClearCartAction(totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // ux.a_2
    public final Object invoke() {
        // Each invocation clears viewModel.cart directly, with no check of its current contents.
        this.viewModel.cart.clear();
        return ex.i0_2.a;
    }
}
