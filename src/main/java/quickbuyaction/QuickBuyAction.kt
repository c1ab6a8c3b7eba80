package quickbuyaction

/** What a quick-buy request comes to: show the sheet, open the product page, or add straight to the bag. */
sealed interface QuickBuyAction {
    data object ShowQuickBuy : QuickBuyAction

    data object Empty : QuickBuyAction

    data object AddToBag : QuickBuyAction
}
