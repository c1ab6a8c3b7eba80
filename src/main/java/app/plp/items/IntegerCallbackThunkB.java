/*
 * When run, reads the ProductListState's selected index and hands it to the stored one-argument
 * callback. The lookup happens on each call, not at construction.
 */
package app.plp.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import state.ProductListState;

public final class IntegerCallbackThunkB implements Function0 {
    public final Function1 callback;
    public final ProductListState state;

    public IntegerCallbackThunkB(Function1 callback, ProductListState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Because this read happens inside invoke, a selection made after construction is the one
        // reported.
        Integer selectedIndex = this.state.selectedIndex();
        this.callback.invoke(selectedIndex);
        return Unit.INSTANCE;
    }
}
