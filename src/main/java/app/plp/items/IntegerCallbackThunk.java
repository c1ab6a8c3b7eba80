/*
 * A no-argument callback that reads the selected index from the ProductListState when it runs and
 * passes that Integer to the wrapped one-argument callback.
 */
package app.plp.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import state.ProductListState;

public final class IntegerCallbackThunk implements Function0 {
    public final Function1 callback;
    public final ProductListState state;

    public IntegerCallbackThunk(Function1 callback, ProductListState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is read at invoke time, so the callback sees the selection as it is when the
        // thunk fires, not when it was built.
        Integer selectedIndex = this.state.selectedIndex();
        this.callback.invoke(selectedIndex);
        return Unit.INSTANCE;
    }
}
