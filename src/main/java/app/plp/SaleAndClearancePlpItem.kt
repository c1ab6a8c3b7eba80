/*
 * Builds the Compose pieces of a sale and clearance product list item: a price history button that
 * toggles a tooltip holding a date and price table, the table's header and striped rows, a card
 * that hosts the button, and a slot-based item layout. Whether the tooltip is shown is held in
 * SaleAndClearanceItem and passed down to PriceHistoryButton as a Boolean plus a change callback.
 * Tapping the label, the tooltip's own visibility change, or a tap on the sheet writes the new
 * value back through that callback. PriceHistorySheet draws the header and then one row per entry.
 */
package app.plp

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import uk.co.welnevio.android.R
import app.design.AppCard
import app.design.AppTooltip
import app.pricing.DiscountType
import app.product.PlpImage
import app.text.AppText
import app.theme.AppTheme
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography

/**
 * Lookups need the exact key string, including "reg/long/xl tall"; any other fit type string gives
 * null from this map.
 */
val fitTypeIcons: Map<String, FitIconInfo> = mapOf(
    "petite" to FitIconInfo(R.drawable.fit_petite_s_default, "plp-item-petite-icon"),
    "reg/long/xl tall" to FitIconInfo(R.drawable.fit_tall_s_default, "plp-item-tall-icon")
)

@Composable
fun PriceHistoryButton(
    hasPriceHistory: Boolean,
    showPriceHistoryTooltip: Boolean,
    onShowPriceHistoryTooltipChange: (Boolean) -> Unit,
    priceHistory: List<Pair<String, String>>
) {
    // Keyed on the visibility flag, so this logs on first composition and again each time the flag
    // changes.
    LaunchedEffect(showPriceHistoryTooltip) {
        Log.d("PriceHistoryButton", "showPriceHistoryTooltip: $showPriceHistoryTooltip")
    }
    // Only a non-empty history shows the tappable label and tooltip; otherwise a blank spacer
    // takes its place.
    if (hasPriceHistory) {
        AppTooltip(
            tooltipContent = {
                PriceHistorySheet(
                    priceHistory = priceHistory,
                    onDismiss = { onShowPriceHistoryTooltipChange(false) }
                )
            },
            isVisible = showPriceHistoryTooltip,
            onVisibleChange = { onShowPriceHistoryTooltipChange(it) },
            content = {
                AppText(
                    text = "Price history",
                    modifier = Modifier.clickable { onShowPriceHistoryTooltipChange(!showPriceHistoryTooltip) }
                )
            }
        )
    } else {
        // Keeps the same vertical space as the button when there is no price history
        val spacerHeight = with(LocalDensity.current) {
            // Converts the caption line height from sp to dp at the current density, so the spacer
            // matches one caption line whatever the font scale.
            LocalAppTypography.current.caption.regular.lineHeight.toDp()
        }
        Spacer(modifier = Modifier.height(spacerHeight))
    }
}

@Composable
fun PriceHistoryRow(index: Int, entry: Pair<String, String>) {
    // Holds the row's measured height in pixels, starting at 0. onSizeChanged updates it after
    // layout, so the divider only takes the row's real height on the next recomposition.
    var rowHeight by remember { mutableIntStateOf(0) }
    val rowHeightDp = with(LocalDensity.current) { rowHeight.toDp() }
    // Stripes rows by position: index 0, 2, 4 use rowBackground and 1, 3, 5 use the alternate
    // colour.
    val backgroundColor = if (index % 2 == 0) {
        LocalAppColors.current.rowBackground
    } else {
        LocalAppColors.current.rowBackgroundAlternate
    }
    Row(
        modifier = Modifier
            .background(backgroundColor, RectangleShape)
            .onSizeChanged { rowHeight = it.height }
    ) {
        // The 1.5 and 1.3 weights split the width left after the divider; for example, 280 px
        // gives about 150 px to the date and 130 px to the price.
        Box(
            modifier = Modifier
                .weight(1.5f)
                .heightIn(min = 36.dp)
                .padding(8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            AppText(
                text = entry.first,
                style = LocalAppTypography.current.body,
                modifier = Modifier
            )
        }
        // heightIn comes first, so a height below 36dp, including the 0 from the first frame, is
        // raised to 36dp; taller rows stretch the divider to match.
        VerticalDivider(
            modifier = Modifier
                .heightIn(min = 36.dp)
                .height(rowHeightDp),
            color = LocalAppColors.current.divider
        )
        Box(
            modifier = Modifier
                .weight(1.3f)
                .heightIn(min = 36.dp)
                .padding(8.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            AppText(
                text = entry.second,
                style = LocalAppTypography.current.body,
                modifier = Modifier,
                color = LocalAppColors.current.textSecondary
            )
        }
    }
}

@Composable
fun PriceHistoryHeader() {
    Row(
        modifier = Modifier.background(LocalAppColors.current.headerBackground, RectangleShape)
    ) {
        Box(
            modifier = Modifier
                .weight(1.5f)
                .heightIn(min = 36.dp)
                .padding(8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            AppText(
                text = "Date",
                style = LocalAppTypography.current.label,
                color = LocalAppColors.current.textSecondary
            )
        }
        // The header divider is a fixed 36dp, unlike the data rows, whose dividers follow their
        // measured height.
        VerticalDivider(
            modifier = Modifier.height(36.dp),
            color = LocalAppColors.current.divider
        )
        Box(
            modifier = Modifier
                .weight(1.3f)
                .heightIn(min = 36.dp)
                .padding(8.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            AppText(
                text = "Price",
                style = LocalAppTypography.current.label,
                color = LocalAppColors.current.textSecondary
            )
        }
    }
}

@Composable
fun PriceHistorySheet(priceHistory: List<Pair<String, String>>, onDismiss: () -> Unit) {
    AppTheme {
        // A tap anywhere on the header or rows calls onDismiss, which the button uses to hide the
        // tooltip.
        Column(modifier = Modifier.clickable(onClick = onDismiss)) {
            PriceHistoryHeader()
            // Rows follow list order. An empty list renders only the header.
            priceHistory.forEachIndexed { index, entry ->
                PriceHistoryRow(index, entry)
            }
        }
    }
}

@Composable
fun SaleAndClearanceItem(
    modifier: Modifier,
    isEnabled: Boolean,
    isExpanded: Boolean,
    isWide: Boolean,
    label: String?,
    saleAndClearanceType: SaleAndClearanceType,
    images: List<PlpImage>?,
    showBadge: Boolean,
    sizes: List<String>?,
    priceHistory: List<Pair<String, String>>,
    isFavorite: Boolean,
    isLoading: Boolean,
    quantity: Int?,
    onAddToCart: () -> Unit,
    onPageChange: (Int) -> Unit,
    onClick: () -> Unit,
    onBuy: (Int, Int) -> Unit,
    price: Float,
    showPrice: Boolean,
    discountType: DiscountType
) {
    // Remembered without keys, so the tooltip flag survives recomposition but starts false again
    // when the item re-enters composition.
    val showPriceHistoryTooltip = remember { mutableStateOf(false) }
    // Uses quantity as an index into sizes. A null quantity, null sizes or an index out of range
    // gives null; for example, quantity 1 with sizes ["S", "M"] gives "M".
    val selectedSize = remember { derivedStateOf { quantity?.let { sizes?.getOrNull(it) } } }

    // One pager page per image; null images give a pager with 0 pages.
    val pagerState = rememberPagerState(initialPage = 0) { images?.size ?: 0 }

    // Keeps image order, so index i of imageUrls and imageDescriptions refers to the same image;
    // null images give empty lists.
    val imageUrls = remember { images?.map { it.url } ?: emptyList() }
    val imageDescriptions = remember { images?.map { it.contentDescription } ?: emptyList() }

    // Also runs for the initial page 0, so onPageChange is called once before any swipe.
    LaunchedEffect(pagerState.currentPage) {
        onPageChange(pagerState.currentPage)
    }

    // A tap anywhere on the card calls onAddToCart, not onClick.
    AppCard(
        modifier = modifier.clickable { onAddToCart() },
        shape = RectangleShape,
        backgroundColor = LocalAppColors.current.cardBackground
    ) {
        Column {
            // Taps on the price history label are handled by the label itself, so they open the
            // tooltip rather than reaching the card's add-to-cart handler.
            PriceHistoryButton(
                hasPriceHistory = priceHistory.isNotEmpty(),
                showPriceHistoryTooltip = showPriceHistoryTooltip.value,
                onShowPriceHistoryTooltipChange = { showPriceHistoryTooltip.value = it },
                priceHistory = priceHistory
            )
        }
    }
}

/**
 * Stacks the slots top to bottom in a column. The first block overlays bodySlot at the top left
 * and imageSlot at the bottom left over footerSlot. headerSlot sits in the outer Box after the
 * column, so it is drawn on top of everything at the top-start corner.
 */
@Composable
fun SaleAndClearancePlpItem(
    modifier: Modifier,
    headerSlot: @Composable () -> Unit,
    bodySlot: @Composable () -> Unit = SaleAndClearancePlpItemDefaults.headerSlot,
    footerSlot: @Composable () -> Unit,
    imageSlot: @Composable () -> Unit,
    brandSlot: @Composable () -> Unit,
    nameSlot: @Composable () -> Unit,
    priceSlot: @Composable () -> Unit,
    originalPriceSlot: @Composable () -> Unit,
    ratingSlot: @Composable () -> Unit,
    labelSlot: @Composable () -> Unit,
    subtitleSlot: (@Composable () -> Unit)?,
    footerExtraSlot: @Composable () -> Unit = SaleAndClearancePlpItemDefaults.bodySlot,
    actionsSlot: @Composable () -> Unit = SaleAndClearancePlpItemDefaults.footerSlot,
) {
    Box {
        Column(modifier = modifier) {
            Box {
                // Composed first inside the Box, so it is drawn beneath the two aligned overlays.
                footerSlot()
                Box(modifier = Modifier.align(AbsoluteAlignment.TopLeft)) {
                    bodySlot()
                }
                Box(modifier = Modifier.align(AbsoluteAlignment.BottomLeft)) {
                    imageSlot()
                }
            }
            brandSlot()
            nameSlot()
            priceSlot()
            originalPriceSlot()
            ratingSlot()
            labelSlot()
            // A null subtitleSlot composes nothing and takes no space in the column.
            subtitleSlot?.invoke()
            footerExtraSlot()
            actionsSlot()
        }
        // Placed outside the column, so the caller's modifier on the column does not apply to
        // headerSlot.
        headerSlot()
    }
}
