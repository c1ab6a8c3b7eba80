/*
 * Optionally shows an information message naming the removed item, then replaces the agent's item
 * list with the list taken from the given bag result. Nothing else runs after the list is stored.
 */
package agents.bag;

import java.util.List;

import app.shoppingbag.dto.ShoppingBagContentDTO;
import app.shoppingbag.dto.ShoppingBagDTO;

import kotlin.Unit;

import resources.StringProvider;

import app.snackbar.SnackbarType;

import kotlin.jvm.functions.Function0;

public final class RemoveItemResultAction implements Function0 {
    public final boolean enabled;
    public final ShoppingBagAgent viewModel;
    public final String name;
    public final Object item;

    public RemoveItemResultAction(boolean enabled, ShoppingBagAgent viewModel, String name, Object item) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.name = name;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        ShoppingBagAgent viewModel = this.viewModel;
        if (enabled) {
            StringProvider stringProvider = viewModel.stringProvider;
            int resource = uk.co.welnevio.android.R.string.remove_item_from_shopping_bag;
            Object[] args = new Object[1];
            String str = name;
            // A null name becomes an empty string, so the string resource always receives exactly
            // one string argument.
            if (str == null) {
                str = "";
            }
            args[0] = str;
            String message = stringProvider.getString(resource, args);
            SnackbarType snackbarType = SnackbarType.INFORMATION;
            // The null and 12 are passed unchanged to the agent's static message helper, together
            // with the formatted text and the INFORMATION type.
            ShoppingBagAgent.showMessageWithDefaults(viewModel, message, snackbarType, null, 12);
        }
        Object item = this.item;
        // An ex.s_2.a_2 result, a null bag or null content falls back to fx.z_2.a. The agent's
        // list is therefore replaced on every invoke, whether or not enabled is set.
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
        return Unit.INSTANCE;
    }
}
