/*
 * Finishes a removal in a fixed order. It optionally shows an information message naming the item,
 * stores the item list from the bag result on the agent, reports the three extra strings to the
 * agent's tracker, and then runs next. Because of this order, both the tracker call and next see
 * the new item list.
 */
package agents.bag;

import java.util.List;

import app.shoppingbag.dto.ShoppingBagContentDTO;
import app.shoppingbag.dto.ShoppingBagDTO;

import kotlin.Unit;

import resources.StringProvider;

import app.snackbar.SnackbarType;

import kotlin.jvm.functions.Function0;

public final class RemoveItemWithResultAction implements Function0 {
    public final boolean enabled;
    public final ShoppingBagAgent viewModel;
    public final String name;
    public final Object item;
    public final String extra;
    public final String extraText;
    public final String extraTextAlt;
    public final Function0 next;

    public RemoveItemWithResultAction(boolean enabled, ShoppingBagAgent viewModel, String name, Object item, String extra, String extraText, String extraTextAlt, Function0 next) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.name = name;
        this.item = item;
        this.extra = extra;
        this.extraText = extraText;
        this.extraTextAlt = extraTextAlt;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        ShoppingBagAgent viewModel = this.viewModel;
        // enabled controls only the message. The list update, the tracking call and next always
        // run.
        if (enabled) {
            StringProvider stringProvider = viewModel.stringProvider;
            int resource = uk.co.welnevio.android.R.string.remove_item_from_shopping_bag;
            Object[] args = new Object[1];
            String str = name;
            // A null name becomes an empty string, giving the resource format exactly one string
            // argument.
            if (str == null) {
                str = "";
            }
            args[0] = str;
            String message = stringProvider.getString(resource, args);
            SnackbarType snackbarType = SnackbarType.INFORMATION;
            ShoppingBagAgent.showMessageWithDefaults(viewModel, message, snackbarType, null, 12);
        }
        Object item = this.item;
        // An ex.s_2.a_2 result, a null bag or null content falls back to fx.z_2.a.
        ShoppingBagDTO bag = item instanceof ex.s_2.a_2 ? null : (ShoppingBagDTO) item;
        List items = null;
        if (bag != null) {
            ShoppingBagContentDTO content = bag.bag;
            if (content != null) {
                items = content.items;
            }
        }
        List list = items;
        if (list == null) {
            list = fx.z_2.a;
        }
        viewModel.items = list;
        // extra, extraText and extraTextAlt go to track in that order and unchanged. Nothing here
        // checks them for null.
        viewModel.tracker.track(extra, extraText, extraTextAlt);
        // next must be non-null. It is called last, after tracking.
        next.invoke();
        return Unit.INSTANCE;
    }
}
