/*
 * Wraps a Function0 so that each call runs it once and returns Unit instead of the wrapped result.
 */
package app.barcode2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeThenReturnAction2 implements Function0 {
    public final Function0 viewModel;

    public InvokeThenReturnAction2(Function0 viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.invoke();
        return Unit.INSTANCE;
    }
}
