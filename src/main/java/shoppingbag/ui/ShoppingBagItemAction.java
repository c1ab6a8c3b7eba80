/*
 * Turns a click into a cart event. Each invoke builds a CartEvent from the cart item source's id,
 * passes it to onAction and returns Unit.
 */
package shoppingbag.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

public final class ShoppingBagItemAction implements Function0 {
    public final Function1 onAction;
    public final SaveForLaterActions.CartItemSource viewModel;

    public ShoppingBagItemAction(Function1 function1, SaveForLaterActions.CartItemSource cartItemSource) {
        this.onAction = function1;
        this.viewModel = cartItemSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The event is built anew on every invoke, so two clicks deliver two distinct CartEvent
        // objects.
        SaveForLaterActions.CartEvent cartEvent = new SaveForLaterActions.CartEvent(this.viewModel.id);
        this.onAction.invoke(cartEvent);
        return Unit.INSTANCE;
    }
}
