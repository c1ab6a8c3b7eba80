/*
 * Draws the details of the product at the pager's current page. The first line is its title, and
 * below it is a labelled row showing its productColour. When showSheet is true it also draws an
 * options panel whose open flag is read from and written back to isSheetOpen. Both text values
 * come from listState.currentPage, so turning the page recomposes them.
 */
package app.plp

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.plp2.ProductSummary
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class PlpItemDetails(
    val modifier: Modifier,
    val items: List<ProductSummary?>?,
    val listState: PagerState,
    val showSheet: Boolean,
    val sheetOptions: List<*>,
    val isSheetOpen: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // The outer Column uses its own fresh modifier; the caller's modifier is applied only
            // to the title text below.
            val paddedModifier = Modifier.Companion.padding(vertical = 8.dp)
            Column(paddedModifier, Arrangement.spacedBy(4.dp)) {

            // The name text gets a test description tag and weight 1f, and the caller's modifier
            // is chained after these.
            var contentModifier = ModifierFactory.weight(ContentDescriptionFactory.describe("plp-item-name", Modifier.Companion), 1f)
            contentModifier = contentModifier.then(modifier)
            // Null items or a null entry gives an empty title, but a currentPage beyond the list
            // size throws from get.
            val name = items?.get(listState.currentPage)?.title
            StyledText(
                name ?: "", (ThemeUtils.LocalTypography.current as ThemeShapes).titleStyle(),
                contentModifier,
                0L, 0L, null, 0L, null, null, 0L, 2, false, 2, 2,
                null,
            )

            contentModifier = ModifierFactory.weight(ContentDescriptionFactory.describe("plp-item-item-number", Modifier.Companion), 1f)
            Row(contentModifier, Arrangement.Start, Alignment.CenterVertically) {

            StyledText(
                "Item Number: ", (ThemeUtils.LocalTypography.current as ThemeShapes).labelStyle(),
                null, 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 1, 0, null,
            )
            // The value shown beside the "Item Number: " label is the entry's productColour field,
            // with an empty string when it is missing.
            val itemNumber = items?.get(listState.currentPage)?.productColour
            StyledText(
                itemNumber ?: "", (ThemeUtils.LocalTypography.current as ThemeShapes).bodyStyle(),
                null, 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 1, 0, null,
            )

            }
            if (showSheet) {
                // Reading the state value here makes this composable recompose whenever the sheet
                // is opened or closed.
                val isOpen = isSheetOpen.value
                // Because remember has no keys, the callback keeps pointing at the first
                // isSheetOpen instance, even if a different one is passed later.
                val rememberedCallback = remember { BooleanSetterLambda(isSheetOpen, 1) }
                PlpSheetParts.OptionsPanel(
                    48,
                    sheetOptions,
                    rememberedCallback as Function1<Boolean, Unit>,
                    isOpen,
                )
            }
            }
    }
}
