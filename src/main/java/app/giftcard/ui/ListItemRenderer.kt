/*
 * Renders one entry of a gift card product page in a lazy list, choosing the composable by the
 * PdpGiftCardItem subtype at the given index. Price text, selected values and error flags are
 * derived from the constructor's data. Most click and image callbacks are empty lambdas, so only
 * value-selector clicks and dismissal reach the caller.
 */
package app.giftcard.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.dranoto.PdpGiftCardItem
import app.giftcard.components.ProductActions
import app.giftcard.components.ValueSelectorField
import app.giftcard.details.ExpandableDetails
import app.compose2.PdpImagePager
import app.pdp.state.ItemContent
import app.pdp.state.ProductSummary
import app.pdp.summary.ProductSummaryContent
import app.text.formatItemNumber
import uk.co.welnevio.android.R

class ListItemRenderer(
  val items: List<PdpGiftCardItem>,
  val contentConfig: ItemContent,
  val layoutOptions: h2.c3_2,
  val selectedId: String?,
  val priceMap: Map<String, String>,
  val selectedItems: List<String>,
  val onItemClick: (PdpGiftCardItem.ValueSelector) -> Unit,
  val isExpanded: Boolean,
  val onDismiss: () -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    // The index must lie within items. An item of any type not matched below draws nothing.
    when (val item = items[index]) {
      is PdpGiftCardItem.ImagePager -> {
        PdpImagePager(
          contentConfig = contentConfig,
          layoutOptions = layoutOptions,
          onImageClick = remember { {} },
          onUrlClick = remember { {} },
        )
      }
      is PdpGiftCardItem.ProductDescription -> {
        val maxPrice = item.maxPrice
        val minPrice = item.minPrice
        // With showPrice set, min and max both "10" give "10", while "10" and "50" give the range
        // string. Both null count as equal and give empty text, and showPrice false always gives
        // empty text.
        val priceText = if (item.showPrice) {
          if (minPrice == maxPrice) {
            minPrice ?: ""
          } else {
            stringResource(R.string.pdp_price_range_text, minPrice ?: "", maxPrice ?: "")
          }
        } else {
          ""
        }
        // The item number shown prefers selectedId and falls back to the item's body.
        ProductSummaryContent(
          ProductSummary(
            item.title,
            priceText,
            null,
            null,
            item.showPrice,
            formatItemNumber(selectedId ?: item.body),
            item.showItemNumber,
            null,
            false,
          ),
          remember { {} },
        )
      }
      is PdpGiftCardItem.ValueSelector -> {
        // Keyed on the map instance, so a new priceMap rebuilds the lookup, while changes made
        // inside the same map are not tracked.
        val selectedValue = remember(priceMap) { derivedStateOf { priceMap[item.id] } }
        // The error shows when the selector is enabled yet its id is absent from selectedItems.
        // For example, an enabled id "a" with selectedItems ["b"] shows it.
        val showError = remember(item.isEnabled, selectedItems) {
          derivedStateOf { item.isEnabled && item.id !in selectedItems }
        }
        val title = stringResource(item.titleResId)
        val placeholder = stringResource(item.placeholderResId)
        // A blank stored value is passed as null, the same as having no value.
        ValueSelectorField(
          title,
          placeholder,
          selectedValue.value?.takeIf { it.isNotBlank() },
          showError.value,
          remember(showError, onItemClick, item) { { onItemClick(item) } },
        )
      }
      is PdpGiftCardItem.AddToBagButton -> {
        val buttonData = item.buttonData
        ProductActions(
          buttonData.product,
          isExpanded = isExpanded,
          stockState = buttonData.stockState,
          onDismiss = onDismiss,
          onAddToBagClick = remember { {} },
          isLoading = buttonData.isLoading,
          onSizeSelected = remember { {} },
          isSaved = buttonData.isSaved,
          isEnabled = buttonData.isEnabled,
          showAddToBag = true,
          showWishlist = false,
          footnoteText = item.additionalInfoResId?.let { stringResource(it) },
          showDeliveryInfo = buttonData.showDeliveryInfo,
        )
      }
      is PdpGiftCardItem.ExpandableInfo -> {
        // Expansion is local to this item's composition. It starts collapsed and is not kept in
        // any caller state.
        val expanded = remember { mutableStateOf(false) }
        ExpandableDetails(
          stringResource(item.titleResId),
          item.description,
          item.summary,
          expanded.value,
          remember { { expanded.value = !expanded.value } },
          item.details,
          item.options,
          remember { {} },
        )
      }
    }
  }
}
