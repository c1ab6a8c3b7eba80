/*
 * Reports an item variant change to analytics, with the item's position among current item states
 * and a title formatted against the bag's items.
 */
package totalplatform.features.shoppingbag.viewmodel

internal suspend fun ShoppingBagViewModel.removeAnalyticsCoroutine(item: SaveForLaterActions, flag: Boolean) {
    val itemsState = itemsStates.value
    // indexOfFirst gives -1 when no state has a matching itemId, and that -1 is passed on
    // unchanged.
    val index = itemsState.indexOfFirst {
        it.item.itemId == item.item.itemId
    }
    shoppingBagAnalyticsDelegate.formatItemTitle(
        item,
        bagStateItems.value.items,
        flag
    ).let {
        shoppingBagAnalyticsDelegate.onItemVariantChanged(
            item,
            index,
            it,
            earlyAccessProvider.fetchConfig()
        )
    }
}
