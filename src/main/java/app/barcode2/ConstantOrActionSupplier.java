package app.barcode2;

import barcodescan.BarcodeScannerViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConstantOrActionSupplier implements Function0 {
    public final int state;
    public final Object viewModel;

    public ConstantOrActionSupplier(Object viewModel, int state) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 runs the view model's use case; any other kind returns the held string.
        switch (this.state) {
            case 0:
                ((BarcodeScannerViewModel) this.viewModel).useCase.toggle();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 requires viewModel to be a String, or the cast throws
                // ClassCastException; null comes back as null.
                return (String) this.viewModel;
        }
    }
}
