/*
 * Calls onFilterSheetShown on the captured product list view model each time it is invoked, then
 * returns Unit.
 */
package app.plp;

import app.plp2.PlpViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShoppingBagActionCallback implements Function0<Unit> {
    public final PlpViewModel viewModel;

    public ShoppingBagActionCallback(PlpViewModel plpViewModel) {
        this.viewModel = plpViewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.onFilterSheetShown();
        return Unit.INSTANCE;
    }
}
