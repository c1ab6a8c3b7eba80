package actions

import app.pdp.state.SheetAction

/** What a quick-buy sheet asks its host page to do: open for an option, open the product, close. */
sealed interface QuickBuyEvent {
    data class SelectedOption(val item: SheetAction) : QuickBuyEvent

    data class ProductInformation(val itemNumber: String) : QuickBuyEvent

    data object Close : QuickBuyEvent
}
