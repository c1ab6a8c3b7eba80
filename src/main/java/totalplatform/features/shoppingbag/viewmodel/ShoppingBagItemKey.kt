package totalplatform.features.shoppingbag.viewmodel

/**
 * Because the when returns a value, every new subtype needs a branch here. Prefixed keys stay
 * apart, e.g. a FreeGiftItem with itemNumber 12 not rejected gives "freegift:12-false". EditItem,
 * Item and UpdatingItem all use the bare itemId, so they collide on equal ids.
 */
fun SaveForLaterActions.itemKey(): String {
    return when (this) {
        is SaveForLaterActions.PromotionalItem -> "freegift-promotion:${item.itemNumber}"
        is SaveForLaterActions.SavedItem -> "saveditem:${item.itemId}"
        is SaveForLaterActions.EditItem -> item.itemId.toString()
        is SaveForLaterActions.EditPromotionalItem -> "editfreegift-promotion:${item.itemNumber}-${item.optionId}"
        is SaveForLaterActions.GiftItem -> "freegift:${item.itemNumber}-${item.isFreeGiftItemRejected}"
        is SaveForLaterActions.Item -> item.itemId.toString()
        is SaveForLaterActions.SecondaryItem -> "giftcard:${item.itemNumber}-${item.itemId}"
        is SaveForLaterActions.AuxiliaryItem -> "dranoto:${item.itemNumber}-${item.itemId}"
        is SaveForLaterActions.UpdatingItem -> item.itemId.toString()
    }
}
