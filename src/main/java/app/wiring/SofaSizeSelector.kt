/*
 * Renders sofa size options as selectable Compose cards, either as vertical cards laid out in a
 * row by SofaSizeOptions or as the horizontal SelectableSofaSizeItem built from SofaSizeDetails.
 * Each card keeps its own remembered selected flag. Tapping a card sets the flag so ChipDividers
 * appear over the image at once. The flag is cleared during composition once the caller's SofaSize
 * reports isSelected, which switches the card to a bordered style and the SOFA_ITEM_SELECTED tag.
 * Clicks report only the size name, so the caller must find the size by name and pass back an
 * updated list for the border to appear.
 */
package app.wiring

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sofa.models.SofaSize
import app.theme.ThemeUtils.LocalPalette as LocalColors
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import l40.LocaleDataProvider
import app.text.Text
import app.chip.ChipDividers
import app.chip.ImageContent
import uk.co.welnevio.android.R
import currency.CurrencyFormatter

/**
 * Places every size side by side in one Row, in list order, and an empty list yields an empty Row.
 * The Row neither scrolls nor wraps, so any overflow handling comes from the modifier passed in.
 */
@Composable
fun SofaSizeOptions(
    modifier: Modifier,
    sizeOptions: List<SofaSize>,
    onOptionSelected: (String) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    Row(modifier = modifier) {
        sizeOptions.forEach { sofaSize ->
            SofaSizeItem(sofaSize = sofaSize, onOptionSelected = onOptionSelected, localeDataProvider = localeDataProvider)
        }
    }
}

@Composable
fun SofaSizeItem(
    sofaSize: SofaSize,
    onOptionSelected: (String) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    // Language and country are read on every composition and are used only to format the price.
    val language = localeDataProvider.language()
    val country = localeDataProvider.country()
    // Remembered per item, this flag marks a tap that isSelected has not yet confirmed; if the
    // caller never marks this size selected, it stays true and the dividers remain shown.
    var selected by remember { mutableStateOf(false) }
    // Both branches fix the width at 190.dp so selected and unselected cards line up, and only the
    // selected card gets the 2.dp border with 4.dp rounded corners.
    val itemModifier = if (sofaSize.isSelected) {
        // The pending-selection indicator is cleared once the option is reported as selected
        selected = false
        Modifier
            .width(190.dp)
            .border(2.dp, LocalColors.current.selectedBorder, RoundedCornerShape(4.dp))
            .testTag("SOFA_ITEM_SELECTED")
    } else {
        Modifier
            .width(190.dp)
            .testTag("SOFA_ITEM_UNSELECTED")
    }
    // For example, width 200, height 90 and depth 95 give "W200 X H90 X D95"; each value is
    // inserted in its own string form with no unit.
    val dimensions = "W${sofaSize.dimensions.width} X H${sofaSize.dimensions.height} X D${sofaSize.dimensions.depth}"
    Column(
        modifier = itemModifier
            .clickable {
                // The flag is set before the callback so the dividers show on this tap even before
                // the caller updates the list.
                selected = true
                onOptionSelected(sofaSize.name)
            }
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The image reflects the local pending flag, not sofaSize.isSelected.
        SofaSizeImage(sofaSize = sofaSize, selected = selected)
        Text(
            text = sofaSize.name,
            style = LocalTypography.current.body,
            modifier = Modifier.testTag("SOFA_ITEM_HEADER"),
            color = LocalColors.current.textPrimary,
            maxLines = 2
        )
        Text(
            text = CurrencyFormatter.formatCurrency(sofaSize.price, language, country, true),
            style = LocalTypography.current.body,
            modifier = Modifier.testTag("SOFA_ITEM_PRICE"),
            color = LocalColors.current.textPrimary,
            maxLines = 2
        )
        Text(
            text = dimensions,
            style = LocalTypography.current.body,
            modifier = Modifier.testTag("SOFA_ITEM_DIMENSION"),
            color = LocalColors.current.textSecondary,
            maxLines = 2
        )
        // The resource string and the delivery text are joined with a single space.
        Text(
            text = "${stringResource(id = R.string.delivered_in)} ${sofaSize.deliveryText}",
            style = LocalTypography.current.body,
            modifier = Modifier.testTag("SOFA_ITEM_DELIVERY"),
            color = LocalColors.current.textSecondary,
            maxLines = 2
        )
    }
}


/**
 * In this horizontal variant, the image and the details each take weight 1f, so they split the row
 * width equally, and unlike SofaSizeItem no fixed width is applied; the selection flag works the
 * same way.
 */
@Composable
fun SelectableSofaSizeItem(
    sofaSize: SofaSize,
    onOptionSelected: (String) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    var selected by remember { mutableStateOf(false) }
    val itemModifier = if (sofaSize.isSelected) {
        // The pending-selection indicator is cleared once the option is reported as selected
        selected = false
        Modifier
            .border(2.dp, LocalColors.current.selectedBorder, RoundedCornerShape(4.dp))
            .testTag("SOFA_ITEM_SELECTED")
    } else {
        Modifier.testTag("SOFA_ITEM_UNSELECTED")
    }
    val dimensions = "W${sofaSize.dimensions.width} X H${sofaSize.dimensions.height} X D${sofaSize.dimensions.depth}"
    Row(
        modifier = itemModifier
            .clickable {
                selected = true
                onOptionSelected(sofaSize.name)
            }
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With aspectRatio 2f alongside the weight share, the image box is half as tall as it is
        // wide, so 160.dp wide gives 80.dp tall.
        Box(
            modifier = Modifier
                .aspectRatio(2f)
                .weight(1f)
                .background(LocalColors.current.imageBackground, RectangleShape)
        ) {
            ImageContent(
                imageUrl = sofaSize.imageUrl,
                contentDescription = sofaSize.name,
                tag = "sofa_single_range_and_size",
                modifier = Modifier.fillMaxSize()
            )
            if (selected) {
                ChipDividers(modifier = Modifier.align(Alignment.Center))
            }
        }
        SofaSizeDetails(modifier = Modifier.weight(1f), sofaSize = sofaSize, dimensions = dimensions, localeDataProvider = localeDataProvider)
    }
}

/**
 * Shows the same four lines with the same test tags as SofaSizeItem, so tag-based lookups match
 * either layout; the caller supplies the dimensions string already built.
 */
@Composable
fun SofaSizeDetails(
    modifier: Modifier,
    sofaSize: SofaSize,
    dimensions: String,
    localeDataProvider: LocaleDataProvider
) {
    val language = localeDataProvider.language()
    val country = localeDataProvider.country()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = sofaSize.name,
            style = LocalTypography.current.body,
            modifier = Modifier.testTag("SOFA_ITEM_HEADER"),
            color = LocalColors.current.textPrimary,
            maxLines = 2
        )
        Text(
            text = CurrencyFormatter.formatCurrency(sofaSize.price, language, country, true),
            style = LocalTypography.current.body,
            modifier = Modifier.testTag("SOFA_ITEM_PRICE"),
            color = LocalColors.current.textPrimary,
            maxLines = 2
        )
        Text(
            text = dimensions,
            style = LocalTypography.current.body,
            modifier = Modifier.testTag("SOFA_ITEM_DIMENSION"),
            color = LocalColors.current.textSecondary,
            maxLines = 2
        )
        Text(
            text = "${stringResource(id = R.string.delivered_in)} ${sofaSize.deliveryText}",
            style = LocalTypography.current.body,
            modifier = Modifier.testTag("SOFA_ITEM_DELIVERY"),
            color = LocalColors.current.textSecondary,
            maxLines = 2
        )
    }
}

/**
 * Draws the image scaled to fit inside a 2:1 box, with ChipDividers centred over it while selected
 * is true.
 */
@Composable
fun SofaSizeImage(sofaSize: SofaSize, selected: Boolean) {
    Box(
        modifier = Modifier
            .aspectRatio(2f)
            .background(LocalColors.current.imageBackground, RectangleShape)
    ) {
        ImageContent(
            imageUrl = sofaSize.imageUrl,
            contentDescription = sofaSize.name,
            tag = "sofa_view_with_indicator",
            contentScale = ContentScale.Fit
        )
        if (selected) {
            ChipDividers(modifier = Modifier.align(Alignment.Center))
        }
    }
}
