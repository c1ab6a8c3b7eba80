/*
 * Callback that reads the current count from a ProductListState when invoked and passes it to
 * onCount, then returns Unit.
 */
package app.plp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import product.ProductListState;

public final class CountAction implements Function0 {
    public final Function1 onCount;
    public final ProductListState listState;

    public CountAction(Function1 onCount, ProductListState listState) {
        this.onCount = onCount;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // This is read on every invoke, not at construction, so each call reports the state's
        // latest count.
        Integer numCount = this.listState.count();
        this.onCount.invoke(numCount);
        return Unit.INSTANCE;
    }
}
