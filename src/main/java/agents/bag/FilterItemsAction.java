/*
 * When enabled, checks whether the bag result holds any of the requested item and option pairs. If
 * at least one matches, it stores the full item list on the agent and publishes one
 * BagNotification per matched item. With no match, it calls the agent's showError. Requests and
 * bag items are compared on a key made of item number, an underscore and option number.
 */
package agents.bag;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.bag.BagNotification;
import app.product.model.ProductImageResolver;
import app.shoppingbag.dto.ShoppingBagDTO;
import app.shoppingbag.dto.ShoppingBagItemDTO;

import bag.addtobag.ShoppingBagAddItemRequest;

import kotlin.Unit;

import w00.k1_2;

import kotlin.jvm.functions.Function0;

public final class FilterItemsAction implements Function0 {
    public final boolean enabled;
    public final Object item;
    public final List ids;
    public final ShoppingBagAgent viewModel;

    public FilterItemsAction(boolean enabled, Object item, List ids, ShoppingBagAgent viewModel) {
        this.enabled = enabled;
        this.item = item;
        this.ids = ids;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            Object item = this.item;
            // A result of type ex.s_2.a_2 carries no bag, so it yields null and falls back to
            // fx.z_2.a. Any other result is cast to ShoppingBagDTO.
            List items = item instanceof ex.s_2.a_2 ? null : ((ShoppingBagDTO) item).bag.items;
            if (items == null) {
                items = fx.z_2.a;
            }
            List allItems = items;
            Iterable requests = (Iterable) ids;
            // Each request key is itemNumber + "_" + optionNumber, so item "123" with option "4"
            // gives "123_4". The set below drops duplicate keys.
            ArrayList keys = new ArrayList(fx.q_2.s(requests, 10));
            for (Object element : requests) {
                ShoppingBagAddItemRequest it = (ShoppingBagAddItemRequest) element;
                keys.add(it.itemNumber + "_" + it.optionNumber);
            }
            Set idKeys = (Set) kotlin.collections.CollectionsKt.toSet(keys);
            ArrayList matching = new ArrayList();
            for (Object element : (Iterable) allItems) {
                ShoppingBagItemDTO item2 = (ShoppingBagItemDTO) element;
                // Bag items build the same key from optionNo, so item "123" with optionNo "4"
                // matches request key "123_4". Matches keep bag order.
                if (idKeys.contains(item2.itemNumber + "_" + item2.optionNo)) {
                    matching.add(element);
                }
            }
            List filteredItems = matching;
            boolean present = !filteredItems.isEmpty();
            ShoppingBagAgent viewModel = this.viewModel;
            // The agent's items are replaced only when at least one requested pair is in the bag.
            // Otherwise the stored list is left as it was.
            if (present) {
                viewModel.items = allItems;
                int size = filteredItems.size();
                ArrayList notifications = new ArrayList(fx.q_2.s(filteredItems, 10));
                for (int i = 0; i < size; i++) {
                    ShoppingBagItemDTO it2 = (ShoppingBagItemDTO) filteredItems.get(i);
                    // Each matched item is copied with the thumbnail URL picked from the agent's
                    // config. The gift-card flag and promo code are read from the agent's state at
                    // this moment.
                    String pickThumbnailUrl = ProductImageResolver.pickThumbnailUrl(it2, viewModel.config);
                    notifications.add(new BagNotification(
                        ShoppingBagItemDTO.copy(it2, null, pickThumbnailUrl, null, null, -4097, -1, 4194303),
                        ((Boolean) viewModel.isGiftCardState.getValue()).booleanValue(),
                        (String) viewModel.promoCodeState.getValue(),
                        null
                    ));
                }
                k1_2 itemsState = viewModel.itemsState;
                itemsState.getClass();
                // The whole notification list is pushed to the agent's items state in one call.
                itemsState.l(null, notifications);
            } else {
                viewModel.showError();
            }
        }
        // When enabled is false, nothing is read or changed.
        return Unit.INSTANCE;
    }
}
