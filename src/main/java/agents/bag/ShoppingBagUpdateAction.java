/*
 * When enabled, passes the request's item number, its option number and arg to the agent's
 * updateSelection. It then always runs the follow-up action.
 */
package agents.bag;

import bag.addtobag.ShoppingBagAddItemRequest;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ShoppingBagUpdateAction implements Function0 {
    public final boolean enabled;
    public final ShoppingBagAgent viewModel;
    public final ShoppingBagAddItemRequest item;
    public final Object arg;
    public final Function0 action;

    public ShoppingBagUpdateAction(boolean enabled, ShoppingBagAgent viewModel, ShoppingBagAddItemRequest item, Object arg, Function0 action) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.item = item;
        this.arg = arg;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            ShoppingBagAddItemRequest request = item;
            String str = request.itemNumber;
            String str2 = request.optionNumber;
            // updateSelection returns before action runs, so the callback sees any change it
            // makes. item must be non-null whenever enabled is true.
            viewModel.updateSelection(str, str2, arg);
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
