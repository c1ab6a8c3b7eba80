package app.pdp.state

/** What a recommendation tile asks of the PDP's sheet: quick buy of an item, or dismissal. */
sealed class SheetAction {
    data class QuickBuy(val itemNumber: String, val source: String) : SheetAction()

    data object Dismiss : SheetAction()
}
