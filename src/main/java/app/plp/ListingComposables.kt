/*
 * Builds listing UI pieces from data and callbacks supplied by the caller, keeping no state beyond
 * what Compose remembers. ProductItemList sends one click callback to both a tooltip's content and
 * its toggle. PriceHistorySection sizes a pager to the optional product list, reports page changes
 * and layout passes through its callbacks, and passes everything else to ListingCardBody.
 */
package app.plp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import app.plp2.ProductItem
import app.size.SizeItem
import app.theme.ThemeUtils
import app.ui.buttons.TextButton
import app.ui.components.ThemedSectionBox
import app.ui.components.TooltipTrigger
import uk.co.welnevio.android.R

/**
 * Lookup is by exact key, so any other fit label, including one that differs only in letter case,
 * gets null and no icon.
 */
val sizeIcons = mapOf(
    "petite" to FitIconInfo(
        drawableRes = R.drawable.fit_petite_s_default,
        semanticsTag = "plp-item-petite-icon"
    ),

    "reg/long/xl tall" to FitIconInfo(
        drawableRes = R.drawable.fit_tall_s_default,
        semanticsTag = "plp-item-tall-icon"
    )
)


@Composable
fun AddToBagButton(enabled: Boolean, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        text = {
            PrimaryButtonContent(enabled)
        },
        modifier = Modifier.fillMaxWidth().testTag("BTN_ADD_TO_BAG")

    )
}


@Composable
fun ProductItemList(
    quickviewEnabled: Boolean,
    onItemClicked: (Int) -> Unit,
    items: List<ProductItem>,
) {
    TooltipTrigger(
        visible = { ListSectionComposable(items, onItemClicked) },
        enabled = quickviewEnabled,
        // Created again whenever the click callback changes.
        toggle = remember(onItemClicked) { { onItemClicked(it) } }
    ) {
        PriceHistoryCardPlain(del = onItemClicked, data = quickviewEnabled)
    }
}

@Composable
internal fun PriceHistorySection(
    theme: Modifier,
    data: Boolean,
    quickviewEnabled: Boolean,
    showParallax: Boolean,
    itemCount: String,
    size: List<ProductItem>?,
    pullRefreshEnabled: Boolean,
    axis: List<ProductItem>,
    priceHistory: List<ProductItem>,
    enablePullToClose: Boolean,
    showBadge: Boolean,
    openCloseAnimationDuration: SizeItem,
    pullToClose: () -> Unit,
    sheetState: (Int) -> Unit,
    autoClosed: () -> Unit,
    sheetPeekHeight: () -> Unit,
    priceHistoryEnabled: (Int) -> Unit,
    gapBefore: Float,
    canEdit: Boolean,
) {
    // Starts false and survives recomposition; ListingCardBody receives the state object itself,
    // so it can both read and change it.
    val isFirst = remember { mutableStateOf(false) }
    // The page count follows the list length, and is 0 when the list is null.
    val pagerState = rememberPagerState(initialPage = 0) { size?.size ?: 0 }

    // Item numbers are taken again whenever the list changes.
    val visibleIds = remember(size) {
        size?.map { it.getItemNumber() } ?: emptyList()
    }

    // Reports the current page each time it changes.
    LaunchedEffect(pagerState.currentPage) {
        // This also runs on first composition, so page 0 is reported before any swipe.
        sheetState(pagerState.currentPage)
    }

    // onGloballyPositioned fires after each layout in which the position changes, so pullToClose
    // can run many times, not just once.
    val modPO = theme.onGloballyPositioned { pullToClose() }

    ThemedSectionBox(
        modifier = modPO,
        color = Color.Transparent,
        backgroundColor = ThemeUtils.LocalPalette.current.tokenLowerA(),
        onClick = { autoClosed() }) {
        // The arguments are positional, so their order must match ListingCardBody's parameter list
        // exactly.
        ListingCardBody(
            data, gapBefore, canEdit, Modifier, size, pagerState, autoClosed, showParallax, visibleIds,
            quickviewEnabled, showBadge, itemCount, enablePullToClose, priceHistory, isFirst,
            priceHistoryEnabled, axis, pullRefreshEnabled, sheetPeekHeight, openCloseAnimationDuration
        )
    }
}
