package shoppingbag.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import currency.CurrencyFormatter
import app.util2.LocaleDataProvider
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/**
 * Sets the content description from the item's title, size and formatted price.
 */
class SensorEventData(
    private val wishListItem: SaveForLaterActions.CartItem,
    private val localeDataProvider: LocaleDataProvider
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(obj: SemanticsPropertyReceiver) {
        // The codes are read on every invocation, so a change of locale shows up in the next
        // description.
        val countryCode = localeDataProvider.countryCode()
        val languageCode = localeDataProvider.languageCode()
        // A null price is skipped, and the description then ends after the size.
        val price = wishListItem.price?.let { CurrencyFormatter.format(it, countryCode, languageCode, true) }
        // For example, title Shirt, size 10 and formatted price P give "Shirt. Size: 10. Price:
        // P".
        val itemTitle = "${wishListItem.item.title}. Size: ${wishListItem.item.size}. "
        val itemPrice = if (price != null) "Price: $price" else ""
        obj.contentDescription = itemTitle + itemPrice
    }
}
