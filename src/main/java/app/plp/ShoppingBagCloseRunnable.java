/*
 * Clears the view model's filters and then runs the onDone callback, in that order.
 */
package app.plp;

import app.plp2.PlpViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShoppingBagCloseRunnable implements Function0<Unit> {
    public final PlpViewModel viewModel;
    public final Function0 onDone;
    public ShoppingBagCloseRunnable(PlpViewModel viewModel, Function0 onDone) {
        this.viewModel = viewModel;
        this.onDone = onDone;
    }
    @Override
    public final Unit invoke() {
        // If onClearFilters throws, onDone is not called.
        this.viewModel.onClearFilters();
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
