/*
 * Callback that calls onRefresh on a stored PlpViewModel each time it is invoked, returning Unit.
 */
package app.plp;

import app.plp2.PlpViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StopAction implements Function0 {
    public final PlpViewModel viewModel;

    public StopAction(PlpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onRefresh();
        return Unit.INSTANCE;
    }
}
