/*
 * Turns shopping bag callbacks into AnalyticsService calls and sends events without keeping any
 * state of its own. Cart-view and remove-from-cart events put items passed through d0_2.b into a
 * mutable map with value, currency, sale access and realm-dependent flags. Item edits send a
 * "shoppingbag" event built from title and formatted item number plus one key for the action. The
 * SHOPPING_BAG and SHOPPING_BAG_CHANGED timer paths are passed to trackNamedEvent by stopTimer and
 * onItemDeleted, and to removeProperty by sendBagAppearAnalytics and onBagCleared. formatItemTitle
 * only builds a label string and tracks nothing.
 */
package app.analytics.bag

import app.analytics.LoadTimerEvent
import app.appcontrol.AppControlState
import app.bag2.ShoppingBagItemType
import app.tracking.AnalyticsService
import formatting.formatSku as formatItemId
import com.lansano.otpublishers.headless.Internal.Helper.d0_2
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.Item as CartEvent
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.EditItem as UiState

class ShoppingBagTracker(val analytics: AnalyticsService) : ShoppingBagListener {
    override fun onBagUpdated(
        itemStates: List<SaveForLaterActions>,
        value: Double,
        saleAccess: Boolean
    ){
        // Items are mapped with their index so each entry passed to d0_2.b carries its position in
        // list order under the "View Cart Items" label.
        val items = itemStates.mapIndexed {index, item -> d0_2.b(item, "View Cart Items", index) }
        val props = mutableMapOf<String, Any?>(
            "items" to items,
            "value" to value,
            "currency" to AppControlState.countryFlow.value.currencyCode,
            "sale_access" to saleAccess
        )
        // Both realm checks run independently, so a session that passes both gets both
        // item_sale_event and client keys.
        if (AppControlState.isVipRealm()) props["item_sale_event"] = "vip"
        if (AppControlState.isPartnerRealm()) props["client"] = "Northwind"

        analytics.trackEvent("view_cart", props)
    }

    override fun onItemDetailChanged(itemState: UiState, selectedSize: String) {
        // A null item number becomes an empty string before formatting, so item_SKU is always
        // present.
        val props = mapOf(
            "item_name" to itemState.item.title,
            "item_SKU" to formatItemId(itemState.item.itemNumber ?: "")
        ) + mapOf("item_size_edit" to selectedSize)
        analytics.trackEvent("shoppingbag", props)
    }

    override fun onItemSelectionChanged(itemState: UiState, selected: Boolean) {
        // Only a selection sends an event; deselecting sends nothing.
        if (selected) {
            val props = mapOf(
                "item_name" to itemState.item.title,
                "item_SKU" to formatItemId(itemState.item.itemNumber ?: "")
            ) + mapOf("item_size" to "open")
            analytics.trackEvent("shoppingbag", props)
        }
    }

    override fun formatItemTitle(
        removedItem: SaveForLaterActions,
        bagItems: List<SaveForLaterActions>,
        event: Boolean
    ): String? {
        // Any item that is not FLOWER gets null, so callers get a label only for flower items.
        if (removedItem.item.shoppingBagItemType != ShoppingBagItemType.FLOWER) return null
        // customItemType is compared ignoring case, so "addon" also matches; a null type fails the
        // == true check and falls through. An event of true skips the add-on label.
        if (!event && removedItem.item.customItemType?.equals("Addon", true) == true) return "Add-on | ${removedItem.item.itemNumber}"

        // Collects item numbers of other bag items sharing the removed item's customItemReference,
        // found by equality and skipping null numbers. Two null references also match. Example:
        // removed A (ref R), bag A, B (ref R), C (ref S) gives "B", so the result is "Multi | A,
        // B", or "Timeout | A, B" when event is true.
        val flowersWithoutThis = bagItems
            .filter { it.item.customItemReference == removedItem.item.customItemReference }
            .filter { it != removedItem }
            .mapNotNull { it.item.itemNumber }
            .joinToString(", ")

        val mainItemType = if (event) {
            "Timeout"
        } else if (flowersWithoutThis.isEmpty()) {
            "Main Item"
        } else {
            "Multi"
        }

        return if (flowersWithoutThis.isEmpty()) {
            "$mainItemType | ${removedItem.item.itemNumber}"
        } else {
            "$mainItemType | ${removedItem.item.itemNumber}, $flowersWithoutThis"
        }
    }

    override fun onItemSaved(itemState: CartEvent) {
        val props = mapOf(
            "item_name" to itemState.item.title,
            "item_SKU" to formatItemId(itemState.item.itemNumber ?: "")
        ) + mapOf("item_edit" to "open")
        analytics.trackEvent("shoppingbag", props)
    }

    override fun onItemQuantityChanged(itemState: UiState, quantity: Int) {
        val props = mapOf(
            "item_name" to itemState.item.title,
            "item_SKU" to formatItemId(itemState.item.itemNumber ?: "")
        ) + mapOf("item_quantity_edit" to quantity)
        analytics.trackEvent("shoppingbag", props)
    }

    /**
     * The single item keeps the caller's index, and value is this item's price alone. Unlike
     * onBagUpdated, only the VIP flag is added.
     */
    override fun onItemVariantChanged(itemState: SaveForLaterActions, index: Int, extraItems: String?, saleAccess: Boolean){
        val items = listOf(d0_2.b(itemState, "Remove From Cart", index))
        val props = mutableMapOf<String, Any?>(
            "items" to items,
            "value" to itemState.item.price,
            "currency" to AppControlState.countryFlow.value.currencyCode,
            "item_id" to formatItemId(itemState.item.itemNumber ?: ""),
            "item_name" to itemState.item.title,
            "sale_access" to saleAccess
        )
        // flowers_removal is set only when extraItems is non-null; an empty string is still sent.
        extraItems?.let { props["flowers_removal"] = it}
        if (AppControlState.isVipRealm()) props["item_sale_event"] = "vip"

        analytics.trackEvent("remove_from_cart", props)
    }

    override fun onBagCleared() {
        analytics.removeProperty(LoadTimerEvent.SHOPPING_BAG_CHANGED.timerPath)
    }

    override fun onItemDeleted(itemState: UiState){
        // Sends the SHOPPING_BAG_CHANGED timer path before the edit-complete event; onBagCleared
        // removes the same path.
        analytics.trackNamedEvent(LoadTimerEvent.SHOPPING_BAG_CHANGED.timerPath)

        val props = mapOf(
            "item_name" to itemState.item.title,
            "item_SKU" to formatItemId(itemState.item.itemNumber ?: "")
        ) + mapOf("item_edit_done" to "complete")
        analytics.trackEvent("shoppingbag", props)
    }

    override fun sendBagAppearAnalytics() {
        // Sends the Cart custom event, then removes the SHOPPING_BAG timer property that stopTimer
        // sends.
        analytics.trackCustomEvent("Cart", emptyMap())
        analytics.removeProperty(LoadTimerEvent.SHOPPING_BAG.timerPath)
    }

    override fun stopTimer() {
        analytics.trackNamedEvent(LoadTimerEvent.SHOPPING_BAG.timerPath)
    }

}
