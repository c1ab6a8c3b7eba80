/*
 * Optionally shows a message naming the removed item, then stores the item list from the given bag
 * result on the host and runs the follow-up action. The list is stored before action runs, so the
 * callback sees the new host.items.
 */
package agents.bag;

import java.util.List;

import app.shoppingbag.dto.ShoppingBagContentDTO;
import app.shoppingbag.dto.ShoppingBagDTO;

import textutil.PatternBuilder;

import kotlin.Unit;

import app.snackbar.SnackbarType;

import kotlin.jvm.functions.Function0;

public final class RemoveItemMessageAction implements Function0 {
    public final boolean enabled;
    public final WelraZoBagAgent host;
    public final String name;
    public final Object item;
    public final Function0 action;

    public RemoveItemMessageAction(boolean enabled, WelraZoBagAgent host, String name, Object item, Function0 action) {
        this.enabled = enabled;
        this.host = host;
        this.name = name;
        this.item = item;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        WelraZoBagAgent host = this.host;
        // When enabled is false, only the message is skipped. The list update and the callback
        // still happen.
        if (enabled) {
            String message = PatternBuilder.build("Your item ", name, " has been removed from your shopping bag.");
            SnackbarType type = SnackbarType.INFORMATION;
            WelraZoBagAgent.showError(host, message, type, 12);
        }
        Object item = this.item;
        // An ex.s_2.a_2 result, a null bag or null content all lead to fx.z_2.a being stored in
        // place of a missing list.
        ShoppingBagDTO bag = item instanceof ex.s_2.a_2 ? null : (ShoppingBagDTO) item;
        List items = null;
        if (bag != null) {
            ShoppingBagContentDTO content = bag.bag;
            if (content != null) {
                items = content.items;
            }
        }
        List sourceList = items;
        if (sourceList == null) {
            sourceList = fx.z_2.a;
        }
        host.items = sourceList;
        // action must be non-null. It runs on every invoke, after the host list is set.
        action.invoke();
        return Unit.INSTANCE;
    }
}
