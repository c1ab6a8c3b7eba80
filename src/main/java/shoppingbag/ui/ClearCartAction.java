/*
 * Empties the view model's cart each time it is invoked and returns kotlin.Unit.INSTANCE; the cart
 * field is read at call time, not at construction.
 */
package shoppingbag.ui;

public final class ClearCartAction implements kotlin.jvm.functions.Function0 {
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel viewModel;

    public ClearCartAction(totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.cart.clear();
        return kotlin.Unit.INSTANCE;
    }
}
