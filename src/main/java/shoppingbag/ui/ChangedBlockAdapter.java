/*
 * Adapts a two-argument block into a one-argument callback. It pairs each Integer index it
 * receives with the UiState fixed at construction, calls block(index, item) and returns Unit.
 */
package shoppingbag.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

public final class ChangedBlockAdapter implements Function1 {
    public final Function2 block;
    public final SaveForLaterActions.UiState item;

    public ChangedBlockAdapter(Function2 function2, SaveForLaterActions.UiState uiState) {
        this.block = function2;
        this.item = uiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be an Integer, and a null one throws NullPointerException at
        // intValue() before block runs.
        Integer index = (Integer) obj;
        index.intValue();
        this.block.invoke(index, this.item);
        return Unit.INSTANCE;
    }
}
