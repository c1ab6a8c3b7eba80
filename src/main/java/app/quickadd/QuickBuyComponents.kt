package app.quickadd

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.pdp.quickadd.QuickAddToBagState
import app.pdp.quickadd.QuickBuyClickListener
import app.pdp.state.PdpState
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import kotlinx.collections.immutable.PersistentList

/** The quick buy sheet's bottom bar: the quick add sheet for the chosen size, whose button adds that size. */
@Composable
fun QuickBuyAddToBagBar(
    pdpComponents: PersistentList<PdpState>,
    quickAddToBagState: QuickAddToBagState,
    clickListener: QuickBuyClickListener,
    sizeSelector: PdpState.SizeSelector?,
) {
    val position = sizeSelector?.selectedSizePos
    val listener = clickListener.copy(onAddToBagClick = { position?.let(clickListener.productAvailability) })
    QuickAddSheet(pdpComponents, quickAddToBagState, position?.let { sizeSelector.sizeList.getOrNull(it) }, listener)
}

/** The quick buy sheet's components: the summary, the fit and colour selectors, the sizes and the size-menu tagline. */
@Composable
fun QuickBuyComponentList(
    pdpComponents: PersistentList<PdpState>,
    clickListener: QuickBuyClickListener,
    sizeSelector: PdpState.SizeSelector?,
    contentPadding: PaddingValues,
) {
    val row = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    LazyColumn(Modifier.testTag("quick_buy_components"), contentPadding = contentPadding) {
        items(pdpComponents) { component ->
            when (component) {
                is PdpState.ProductSummary -> {
                    StyledText(component.title, LocalSpacing.current.title, row.testTag("quick_buy_title"))
                    if (component.showPrice) StyledText(component.formattedSalePrice ?: component.formattedPrice, LocalSpacing.current.body, row)
                }
                is PdpState.FitSelector -> fitSelector(Modifier, component) { clickListener.onFitSelected(component.fitList[it].itemNumber) }
                is PdpState.ColorSelector -> colorSelector(Modifier, component, clickListener.onVariantSelected)
                is PdpState.Tagline -> if (component.position == "size-menu") StyledText(component.text, LocalSpacing.current.body, row)
                else -> Unit
            }
        }
        // The sizes, each picked by its position; a sold-out size can't be picked.
        itemsIndexed(sizeSelector?.sizeList.orEmpty()) { index, size ->
            val chosen = index == sizeSelector?.selectedSizePos
            StyledText(
                size.name, LocalSpacing.current.body,
                row.clickable(enabled = size.isEnabled) { clickListener.onSizeSelected(index) }.testTag("quick_buy_size"),
                color = if (size.isEnabled) LocalPalette.current.primaryText() else LocalPalette.current.textSecondary,
                fontWeight = if (chosen) FontWeight.Bold else null,
            )
        }
    }
}
