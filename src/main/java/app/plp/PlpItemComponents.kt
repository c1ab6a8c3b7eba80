/*
 * Composables for one product listing item. ProductItem owns a PagerState over a list of product
 * summaries, reports page changes and clicks by page index, and passes that state to
 * ProductListContent. ItemColourChips and ColourWays read the same PagerState and split their
 * cases so that, for any item type and page, exactly one of them draws anything. Price falls back
 * to PriceLabels when a sale price is present, while SpecList and Rating draw the spec rows and
 * the star bar.
 */
package app.plp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.chip.RatingBar
import app.plp2.ProductSummary
import app.text.ItemSpacing
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.ui.colourchips.ColourChips
import product.category.ProductCategory
import uk.co.welnevio.android.R
import java.util.Locale

/**
 * Maps a fit label to its icon and test tag; lookups need an exact key match, so any other label
 * such as "tall" gets no entry.
 */
val fitIcons: kotlin.collections.Map<String, FitIconInfo> =
    kotlin.collections.mapOf(
        "petite" to FitIconInfo(
            iconId = R.drawable.fit_petite_s_default,
            contentDescription = "plp-item-petite-icon",
        ),
        "reg/long/xl tall" to FitIconInfo(
            iconId = R.drawable.fit_tall_s_default,
            contentDescription = "plp-item-tall-icon",
        ),
    )

// Colour chips are only shown for sofas; other items use the colourway slider.
@Composable
fun ItemColourChips(
    list: kotlin.collections.List<ProductSummary>,
    itemType: ProductCategory,
    colourways: kotlin.collections.List<String>,
    listState: PagerState,
) {
    val currentPage: Int = listState.currentPage
    // A SOFA item type skips the category check and always shows chips; any other type shows them
    // only when the current page's own category is "sofas".
    if (itemType != ProductCategory.SOFA) {
        // When the pager's current page is past the end of the list (for example, an empty list
        // with page 0), no chips are drawn; ColourWays draws the slider in that same case.
        if (list.size <= currentPage)
            return
        val category: String =
            list[currentPage]
                .category.lowercase(
                    java.util.Locale
                    .ROOT,
                )
        if (category != "sofas")
            return
    }
    ColourChips(
        Modifier.padding(top = 8.dp, bottom = 4.dp).testTag("plp-item-colour-chips"),
        listState,
        colourways,
        0.dp,
        0.dp,
    )
}

@Composable
fun ColourWays(
    list: kotlin.collections.List<ProductSummary>,
    itemType: ProductCategory,
    colourways: kotlin.collections.List<String>,
    listState: PagerState,
) {
    val currentPage: Int = listState.currentPage
    // This mirrors ItemColourChips: a SOFA type draws nothing here, and a non-SOFA type draws the
    // slider unless the current page's category is "sofas".
    if (itemType != ProductCategory.SOFA) {
        if (list.size > currentPage) {
            val category: String =
                list[currentPage].category.lowercase(
                    java.util.Locale
                        .ROOT,
                )
            if (category != "sofas") {
                ColourwaySlider(
                    Modifier.testTag("plp-item-colour-ways"),
                    listState,
                    colourways,
                )
            }
        } else {
            ColourwaySlider(
                Modifier.testTag("plp-item-colour-ways"),
                listState,
                colourways,
            )
        }
    }
}

@Composable
fun SpecList(
    text: String,
    list: kotlin.collections.List<Pair<Int, String>>,
    modifier: androidx.compose.ui.Modifier,
) {
    // The spec rows are drawn only when there are specs and text is empty; a non-empty text hides
    // the whole list.
    if (list.isNotEmpty() && text.isEmpty()) {
        Column(
            modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            var i: Int = 0
            // Each pair holds a string resource id for the label and an already formatted value,
            // laid out left and right by SpaceBetween.
            while (i < list.size) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val stringResource: String = stringResource(list[i].first)
                    StyledText(
                        stringResource,
                        LocalTypography.current.paragraphStyle,
                        color = LocalPalette.current.secondaryText,
                    )
                    StyledText(
                        list[i].second,
                        LocalTypography.current.bodyStyle,
                        color = LocalPalette.current.secondaryText,
                    )
                }
                i++
            }
        }
    }
}

@Composable
fun Price(
    modifier: androidx.compose.ui.Modifier,
    childLoadingModifier: androidx.compose.ui.Modifier,
    sellPrice: String,
    salePrice: String,
    wasPrice: String,
    isSpecialOffer: Boolean,
    isOutOfStock: Boolean,
    isMadeToOrder: Boolean,
    onAdd: () -> Unit,
) {
    Row(
        modifier
            .fillMaxWidth()
            .heightIn(min = 36.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A non-empty salePrice takes priority: it is passed to PriceLabels in its sellPrice slot,
        // and sellPrice and isMadeToOrder are then ignored.
        if (salePrice.isNotEmpty()) {
            PriceLabels(
                Modifier.weight(1.0f, true),
                childLoadingModifier,
                salePrice,
                wasPrice,
            )
        } else {
            // For made-to-order items, sellPrice is inserted into the made-to-measure resource
            // string; otherwise it is shown as given.
            val stringResource: String = if (isMadeToOrder) {
                stringResource(R.string.plp_item_made_to_measure_price, sellPrice)
            } else {
                sellPrice
            }
            StyledText(
                stringResource,
                LocalTypography.current.bodyStyle,
                childLoadingModifier.weight(1.0f, true).testTag("plp-item-price"),
            )
        }

        // The favourites button is present only when isSpecialOffer is true; it calls onAdd, and
        // isOutOfStock sets the icon state.
        if (isSpecialOffer) {
            IconButton(
                onClick = { onAdd() },
                modifier = Modifier
                    .size(36.dp)
                    .testTag("plp-item-favourites")
                    .then(childLoadingModifier),
            ) {
                FavouriteIconComposable(isOutOfStock)
            }
        }
    }
}

@Composable
fun Rating(
    modifier: androidx.compose.ui.Modifier,
    isSpecialOffer: Boolean,
    list: kotlin.collections.List<ProductSummary?>,
    index: Int,
) {
    // The rating stays 0.0 unless isSpecialOffer is true, and a null summary also gives 0.0; index
    // must still be within the list, or list[index] throws.
    var overallStarRating: Double = 0.0
    if (isSpecialOffer) {
        overallStarRating = list[index]?.overallStarRating ?: 0.0
    }
    RatingBar(
        Modifier
            .padding(top = ItemSpacing)
            .testTag("plp-item-rating")
            .fillMaxWidth()
            .then(modifier),
        overallStarRating,
    )
}

@Composable
fun PriceLabels(
    modifier: androidx.compose.ui.Modifier,
    childLoadingModifier: androidx.compose.ui.Modifier,
    sellPrice: String,
    wasPrice: String,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // With a wasPrice, the old price is struck through above the sale price; without one, the
        // price is shown through the special-offer string. Both use the sale colour.
        if (wasPrice.isNotEmpty()) {
            StyledText(
                stringResource(R.string.plp_was_price, wasPrice),
                LocalTypography.current.captionStyle,
                childLoadingModifier.testTag("plp-item-was-price"),
                textDecoration = TextDecoration.LineThrough,
            )
            StyledText(
                sellPrice,
                LocalTypography.current.bodyStyle,
                childLoadingModifier.testTag("plp-item-sale-price"),
                LocalPalette.current.saleText,
            )
        } else {
            StyledText(
                stringResource(R.string.plp_special_offer, sellPrice),
                LocalTypography.current.bodyStyle,
                childLoadingModifier.testTag("plp-item-special-offer-price"),
                LocalPalette.current.saleText,
            )
        }
    }
}

@Composable
fun ProductItem(
    modifier: Modifier,
    label: String? = null,
    isFavourite: Boolean,
    onClick: (Int) -> Unit = {},
    onPositioned: () -> Unit = {},
    onItemClick: (Int) -> Unit = {},
    onToggleFavourite: (Int, Boolean) -> Unit,
    itemData: List<ProductSummary>,
    itemType: ProductCategory,
) {
    // The pager starts on page 0, and its page count comes from itemData.size.
    val listState: PagerState = rememberPagerState(0) { itemData.size }
    // These are remembered with itemData as the key, so they are rebuilt whenever a new itemData
    // list arrives while this item stays composed.
    val displayNames = remember(itemData) { itemData.map { it.displayName } }
    val imageUrls = remember(itemData) { itemData.map { it.imageUrl } }
    // The starting value of -1 matches no page, so the first run of the effect reports page 0
    // through onItemClick.
    val lastPage = remember { mutableIntStateOf(-1) }
    // The effect restarts on every page change; comparing with lastPage reports each new page
    // once, so onItemClick is called for settled page changes and not for clicks.
    LaunchedEffect(listState.currentPage) {
        if (lastPage.intValue != listState.currentPage) {
            lastPage.intValue = listState.currentPage
            onItemClick(listState.currentPage)
        }
    }
    Surface(
        onClick = { onClick(listState.currentPage) },
        modifier = modifier.onGloballyPositioned { onPositioned() },
        enabled = true,
        color = Color.Transparent,
        contentColor = LocalPalette.current.cardContent,
    ) {
        ProductListContent(
            itemData,
            listState,
            false,
            Modifier,
            onClick,
            itemType,
            displayNames,
            imageUrls,
            isFavourite,
            onToggleFavourite,
            label,
            false,
        )
    }
}
