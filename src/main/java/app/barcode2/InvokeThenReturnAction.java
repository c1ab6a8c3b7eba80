package app.barcode2;

import ex.Unit;

import ux.Function0;

public final class InvokeThenReturnAction implements Function0 {
    public final Function0 viewModel;

    public InvokeThenReturnAction(Function0 viewModel) {
        this.viewModel = viewModel;
    }

    @Override // ux.Function0
    public final Object invoke() {
        // The wrapped result is dropped; Unit.INSTANCE is always returned instead.
        this.viewModel.invoke();
        return Unit.INSTANCE;
    }
}
