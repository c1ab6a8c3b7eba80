/*
 * Renders one recommendation cell in Compose: an image card with an optional quick-buy button,
 * followed by either text details or a shimmer placeholder. RecommendationItem is the entry point.
 * It sizes the cell from config.cellWidth, passes that width to ItemCard, and chooses ItemDetails
 * or ItemPlaceholder by calling item.hasTitle(). ItemDetails orders the title or subtitle, the
 * description and PriceLabel according to two config flags. PriceLabel chooses between a plain
 * price and a struck-through original price with a colored sale price. Colors and text styles are
 * read from the LocalThemeColors and LocalThemeTypography composition locals each time these
 * composables run.
 */
package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.chip.ShimmerPlaceholder
import app.chip.placeholderShape
import app.pdp.state.Recommendation
import app.pdp.state.RecommendationUiConfig
import app.text.MarkdownType
import app.text.StyledText
import app.theme.Dimens
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography
import app.ui.buttons.ClickableCard
import kotlinx.coroutines.delay

/**
 * Single-line title with ellipsis. SubtitleText uses the same test tag, so tests looking for
 * RECOMMENDED_ITEM_TITLE can match either one.
 */
@Composable
fun RecommendedItemTitle(title: String?) {
    StyledText(
        text = title,
        style = LocalThemeTypography.current.itemTitle,
        modifier = Modifier.testTag("RECOMMENDED_ITEM_TITLE").padding(
            bottom = 4.dp
        ),
        color = LocalThemeColors.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Description limited to two lines with ellipsis; unlike the title, it passes no color to
 * StyledText.
 */
@Composable
fun RecommendedItemDescription(description: String) {
    StyledText(
        text = description,
        style = LocalThemeTypography.current.itemBody,
        modifier = Modifier.testTag("RECOMMENDED_ITEM_DESCRIPTION").padding(
            bottom = 4.dp
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/**
 * Draws the image at cellWidth dp wide with a 0.75 width-to-height ratio, so a cellWidth of 150
 * gives a 150dp by 200dp image. The Box aligns its children to BottomEnd, which puts the quick-buy
 * button over the image's bottom-right corner, and that button is composed only when
 * quickBuyJalviVoEnabled is true.
 */
@Composable
fun ItemCard(
    imageUrl: String?,
    title: String?,
    itemNumber: String,
    cellWidth: Int,
    quickBuyJalviVoEnabled: Boolean,
    quickBuyClicked: (String) -> Unit,
) {
    Box(contentAlignment = Alignment.BottomEnd) {
        ImageContent(
            url = imageUrl,
            altText = title,
            type = "recommendation",
            modifier = Modifier
                .testTag("RECOMMENDED_ITEM_IMAGE")
                .background(LocalThemeColors.current.imageBackground, RectangleShape)
                .width(cellWidth.dp)
                .aspectRatio(0.75f),
        )
        if (quickBuyJalviVoEnabled) {
            QuickBuyContainer(
                itemNumber = itemNumber,
                quickBuyClicked = quickBuyClicked,
            )
        }
    }
}

/**
 * Lays out the text below the image in one of four orders, chosen by config.showDescription and
 * config.showTitlePreferred.
 */
@Composable
fun ItemDetails(
    title: String?,
    description: String,
    markdownStyle: MarkdownType,
    formattedPrice: String,
    formattedSalePrice: String?,
    formattedOriginalPrice: String?,
    config: RecommendationUiConfig,
    productName: String?,
) {
    val showTitlePreferred = config.showTitlePreferred
    Column(
        modifier = Modifier.padding(horizontal = Dimens.detailsHorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(
            Dimens.detailsSpacing,
        ),
    ) {
        // With showDescription on, the one-line title always comes first and the preferred flag
        // only swaps the description and the price; for example, showTitlePreferred = false gives
        // title, price, description.
        if (config.showDescription) {
            RecommendedItemTitle(title = title)
            // Decide order of description and price based on the showTitlePreferred flag
            if (showTitlePreferred) {
                RecommendedItemDescription(description = description)
                PriceLabel(
                    markdownStyle,
                    formattedPrice,
                    formattedSalePrice,
                    formattedOriginalPrice,
                )
            } else {
                PriceLabel(
                    markdownStyle,
                    formattedPrice,
                    formattedSalePrice,
                    formattedOriginalPrice,
                )
                RecommendedItemDescription(description = description)
            }
        } else {
            // Without a description, the title is drawn through SubtitleText at up to two lines,
            // before the price when showTitlePreferred is true and after it otherwise.
            if (showTitlePreferred) {
                SubtitleText(title)
                PriceLabel(
                    markdownStyle,
                    formattedPrice,
                    formattedSalePrice,
                    formattedOriginalPrice,
                )
            } else {
                PriceLabel(
                    markdownStyle,
                    formattedPrice,
                    formattedSalePrice,
                    formattedOriginalPrice,
                )
                SubtitleText(title)
            }
        }
    }
}

/**
 * Shimmer skeleton shown in place of ItemDetails: a full-width first line, a second line at 70%
 * width and a 60dp-wide price bar.
 */
@Composable
fun ItemPlaceholder() {
    val shape = placeholderShape()
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Two lines for title and description while no data is loaded yet
        ShimmerPlaceholder(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .clip(shape),
            color = Color.LightGray,
        )
        ShimmerPlaceholder(
            modifier =
                Modifier
                    .fillMaxWidth(0.7f)
                    .height(16.dp)
                    .clip(shape),
            color = Color.LightGray,
        )
        // Spacer that widens the gap before the price bar: together with the 4dp spacedBy on each
        // side, it leaves 4 + 4 + 4 = 12dp between the second line and the price bar.
        Box(
            modifier = Modifier.height(4.dp),
        )
        // Price row: show a placeholder when no data yet
        ShimmerPlaceholder(
            modifier =
                Modifier
                    .width(60.dp)
                    .height(14.dp)
                    .clip(shape),
            color = Color.LightGray,
        )
    }
}

/**
 * Chooses between two layouts. When formattedOriginalPrice is non-empty, it shows that price
 * struck through and, below it, formattedSalePrice in the markdown color if that is non-empty;
 * formattedPrice is then not shown. Otherwise only formattedPrice is shown, on one line, and any
 * sale price is ignored. For example, an original of 40.00 with a sale of 30.00 renders 40.00
 * struck through above 30.00.
 */
@Composable
fun PriceLabel(
    markdownStyle: MarkdownType,
    formattedPrice: String,
    formattedSalePrice: String?,
    formattedOriginalPrice: String?,
) {
    val hasSalePrice =
        !formattedSalePrice.isNullOrEmpty()
    val hasOriginalPrice =
        !formattedOriginalPrice.isNullOrEmpty()
    // Used only for the sale price; MarkdownType.None gets the same saleText color as Sale.
    val saleColor: Color =
        when (markdownStyle) {
            MarkdownType.Sale -> LocalThemeColors.current.saleText
            MarkdownType.Clearance -> LocalThemeColors.current.clearanceText
            MarkdownType.BrandedMarkdown -> LocalThemeColors.current.brandedMarkdownText
            MarkdownType.None -> LocalThemeColors.current.saleText
        }
    // Show the original price above the sale price when both are available
    Column {
        if (hasOriginalPrice) {
            StyledText(
                text = formattedOriginalPrice,
                style = LocalThemeTypography.current.itemPrice,
                modifier = Modifier.testTag("RECOMMENDED_ITEM_ORIGINAL_PRICE").padding(bottom = 4.dp),
                color = LocalThemeColors.current.textPrimary,
                decoration = TextDecoration.LineThrough,
            )
            // Show sale price if available
            if (hasSalePrice) {
                StyledText(
                    text = formattedSalePrice,
                    style = LocalThemeTypography.current.itemPrice,
                    modifier = Modifier.testTag("RECOMMENDED_ITEM_SALE_PRICE").padding(bottom = 4.dp),
                    color = saleColor,
                )
            }
        } else {
            // Only show regular price
            StyledText(
                text = formattedPrice,
                style = LocalThemeTypography.current.itemPrice,
                modifier = Modifier.testTag("RECOMMENDED_ITEM_PRICE").padding(bottom = 4.dp),
                color = LocalThemeColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Round 40dp button that calls quickBuyClicked with the item number, then shows a check icon and
 * the active color for two seconds before returning to the add icon.
 */
@Composable
fun QuickBuyContainer(
    itemNumber: String,
    quickBuyClicked: (String) -> Unit,
) {
    // Local confirmation flag; because remember has no key, it is not reset when itemNumber
    // changes.
    var quickBuyEnabled by remember { mutableStateOf(false) }
    if (quickBuyEnabled) {
        // The effect is composed only while the flag is true, so each click that turns the flag on
        // starts a fresh 2000ms wait. A click during those two seconds leaves the flag true and
        // does not restart the wait, although quickBuyClicked still runs. A change of itemNumber
        // while the flag is on restarts the wait.
        LaunchedEffect(itemNumber) {
            delay(2000L)
            quickBuyEnabled = false // disable after 2 seconds
        }
    }
    // The background follows the flag, switching to quickBuyActive on click and back after the
    // wait. The card is also offset 8dp left and 8dp down from the Box's bottom-right alignment
    // point.
    val color =
        if (quickBuyEnabled) LocalThemeColors.current.quickBuyActive else LocalThemeColors.current.quickBuyBackground

    // Overlay the "Quick Buy" button using ClickableCard on top of the image
    ClickableCard(
        onClick = {
            quickBuyEnabled = true
            quickBuyClicked(itemNumber)
        },
        modifier =
            Modifier
                .offset(x = (-8).dp, y = 8.dp)
                .size(40.dp)
                .background(color, CircleShape)
                .testTag("RECOMMENDED_ITEM_QUICK_BUY"),
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            imageVector = if (quickBuyEnabled) Icons.Filled.Check else Icons.Filled.Add,
            contentDescription = null,
        )
    }
}

/**
 * Fixes the column to config.cellWidth dp with the card background, and gives ItemCard the same
 * width so the image and the text line up.
 */
@Composable
fun RecommendationItem(
    modifier: Modifier,
    item: Recommendation,
    config: RecommendationUiConfig,
    quickBuyClicked: (String) -> Unit,
    markdownStyle: MarkdownType,
) {
    // A missing title becomes an empty string, as does a missing imageUrl below, so ItemCard and
    // ItemDetails receive "" rather than null.
    val title: String = (item.title ?: "")
    Column(
        modifier = modifier
            .background(LocalThemeColors.current.cardBackground, RectangleShape)
            .width(config.cellWidth.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        ItemCard(
            item.imageUrl ?: "",
            title,
            item.itemNumber,
            config.cellWidth,
            config.quickBuyJalviVoEnabled,
            { quickBuyClicked(it) },
        )
        // Real details appear only when item.hasTitle() returns true; otherwise the shimmer
        // placeholder takes their place.
        if (item.hasTitle()) {
            ItemDetails(
                title,
                item.description,
                markdownStyle,
                item.formattedPrice,
                item.formattedSalePrice,
                item.formattedOriginalPrice,
                config,
                item.productName,
            )
        } else {
            ItemPlaceholder()
        }
    }
}

/**
 * Title variant used when descriptions are hidden: it uses the itemBody style and allows up to two
 * lines, where RecommendedItemTitle uses the itemTitle style and one line.
 */
@Composable
fun SubtitleText(title: String?) {
    StyledText(
        text = title,
        style = LocalThemeTypography.current.itemBody,
        modifier = Modifier.testTag("RECOMMENDED_ITEM_TITLE").padding(bottom = 4.dp),
        color = LocalThemeColors.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}
