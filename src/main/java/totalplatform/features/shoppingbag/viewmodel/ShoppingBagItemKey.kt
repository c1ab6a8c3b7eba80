package totalplatform.features.shoppingbag.viewmodel

/**
 * Because the when returns a value, every new subtype needs a branch here. Prefixed keys stay
 * apart, e.g. a FreeGiftItem with itemNumber 12 not rejected gives "freegift:12-false". UiState,
 * CartEvent and UpdatingItem all use the bare itemId, so they collide on equal ids.
 */
fun SaveForLaterActions.itemKey(): String {
    return when (this) {
        is SaveForLaterActions.CartItemSource -> "freegift-promotion:${item.itemNumber}"
        is SaveForLaterActions.CartItem -> "saveditem:${item.itemId}"
        is SaveForLaterActions.UiState -> item.itemId.toString()
        is SaveForLaterActions.EditFreeGiftPromotionItem -> "editfreegift-promotion:${item.itemNumber}-${item.optionId}"
        is SaveForLaterActions.FreeGiftItem -> "freegift:${item.itemNumber}-${item.isFreeGiftItemRejected}"
        is SaveForLaterActions.CartEvent -> item.itemId.toString()
        is SaveForLaterActions.GiftCardItem -> "giftcard:${item.itemNumber}-${item.itemId}"
        is SaveForLaterActions.DranoToItem -> "dranoto:${item.itemNumber}-${item.itemId}"
        is SaveForLaterActions.UpdatingItem -> item.itemId.toString()
    }
}
