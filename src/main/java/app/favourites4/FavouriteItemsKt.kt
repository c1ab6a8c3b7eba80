/*
 * Renders one saved favourite as a Compose card, built from the smaller composables below, and
 * defines sample items for three warning lengths. favouriteItemCard reads fields off the
 * Favourite, turns nullable strings into empty ones and passes them, with the caller's callbacks,
 * to the image, details, warning, size selector and add-to-bag parts. The only local state is the
 * expanded and showToggle pair in favouriteItemActions. The warning's text layout reports
 * overflow, which sets showToggle and recomposes with a read more button. Every user action leaves
 * through a passed-in lambda, and nothing here changes the item.
 */
package app.favourites4

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.TextButton
import app.chip.SheetTrigger
import components.SofaImage
import melvavex.models.Favourite
import app.evvoro.api.NumberFormatter
import itemnumber.formatItemNumber
import itemnumber.toItemNumber
import org.koin.compose.getKoin
import text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

/**
 * Arguments are positional. The variants below change only named fields through copy, so every
 * other value stays as set here.
 */
private val sampleItem = Favourite(
    "123456",
    "-1",
    "Stylish Modern Armchair",
    "Stylish Modern Armchair in Velvet Blue - Living Room Collection",
    "ComfyHome",
    "220.00",
    "some_url_placeholder",
    "",
    "",
    "This is a legal warning",
    "199.99",
    "249.99",
    true,
    null
)

/**
 * These sample variants change only the subtitle or description length, which covers title
 * ellipsis, warning truncation and the empty-warning spacer.
 */
private val sampleItemLongTitle = sampleItem.copy(
    subtitle = "Long Title. Long Title. Long Title. Long Title. Long Title. Long Title.",
    description = "Short warning."
)

/**
 * The description runs to several sentences, so on a narrow card it passes the two-line limit and
 * hasVisualOverflow turns showToggle on.
 */
private val sampleItemLongWarning = sampleItem.copy(
    description = "This is a legal warning. This is a legal warning. This is a legal warning.This is a legal warning. This is a legal warning. This is a legal warning."
)

/**
 * An empty description takes the else branch of legalWarningText, which draws the 32dp spacer and
 * no toggle.
 */
private val sampleItemNoWarning = sampleItem.copy(
    subtitle = "Simple Item (No Legal Warning)",
    description = ""
)

/**
 * Draws one favourite as image, details, warning and remove action, followed by a size selector,
 * an add-to-bag button and a bottom divider.
 */
@Composable
fun favouriteItemCard(
    modifier: Modifier,
    favouriteItem: Favourite,
    onRemoveItem: () -> Unit,
    onImageClicked: (Favourite) -> (() -> Unit)?,
    favouritesImagePath: (String) -> String,
    onSizeSelectorTapped: () -> Unit,
    addToBagEnabled: Boolean
) {
    // The outer column takes the caller's modifier and the surface colour, so the background
    // covers both the padded content and the divider.
    Column(
        modifier = modifier.background(LocalAppColors.current.surface),
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp padding applies on every side, and the selector and button each add their own
        // 8dp top padding on top of it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Top alignment keeps the image and the text column level at the top, even when an
            // expanded warning makes the column taller than the 112dp image.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // onImageClicked is passed on unchanged, and itemImage calls it with the item to
                // get the real handler. The image URL comes from the item id through
                // favouritesImagePath.
                itemImage(
                    item = favouriteItem,
                    contentDescription = favouriteItem.subtitle ?: "",
                    imageUrl = favouritesImagePath(favouriteItem.id),
                    onClick = onImageClicked
                )
                // The weight gives the actions all the width left beside the fixed-width image and
                // the 16dp gap.
                favouriteItemActions(
                    item = favouriteItem,
                    onRemove = onRemoveItem,
                    modifier = Modifier.weight(1f)
                )
            }
            // The label comes from the item's sizeOption. When there is no option, the dropdown
            // shows empty text.
            sizeSelectorSection(
                selectedSize = favouriteItem.sizeOption?.label,
                onClick = onSizeSelectorTapped,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
            // Both flags must be true for the button to work. For example, extra = true with
            // addToBagEnabled = false gives a disabled button.
            addToBagButton(
                enabled = favouriteItem.extra && addToBagEnabled,
                onClick = onSizeSelectorTapped,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
        }
        // The divider sits outside the padded column, so it spans the card's full width.
        HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
    }
}
/**
 * Puts a fixed label and the dropdown on one vertically centred row. The caller sets the outer
 * width and spacing through modifier.
 */
@Composable
fun sizeSelectorSection(
    selectedSize: String?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        StyledText(
            text = stringResource(R.string.favourites_size_label),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.textPrimary
        )
        // The weight lets the dropdown fill the row after the label. The 70dp start padding is
        // inside that weighted width.
        sizeDropdown(
            modifier = Modifier
                .weight(1f)
                .testTag("FAVOURITE_ITEM_SIZE_DROPDOWN")
                .padding(start = 70.dp),
            selectedSize = selectedSize,
            onClick = onClick
        )
    }
}

/**
 * Shows the description collapsed to two lines with an ellipsis, or in full. Every layout is
 * reported through onTextLayout, and the expand state is owned by the caller.
 */
@Composable
fun legalWarningText(
    text: String,
    expanded: Boolean,
    showToggle: Boolean,
    onToggle: () -> Unit,
    onTextLayout: (TextLayoutResult) -> Unit,
    modifier: Modifier
) {
    // An empty or null description shows neither the warning nor the toggle. A 32dp spacer is
    // drawn in its place.
    if (text.isNotEmpty()) {
        // animateContentSize animates the height change when maxLines switches between 2 and
        // Int.MAX_VALUE. onTextLayout fires after every layout, including the collapsed one that
        // detects truncation.
        StyledText(
            text = text,
            style = LocalAppTypography.current.caption,
            modifier = modifier.testTag("FAVOURITE_ITEM_LEGAL_WARNING").animateContentSize(),
            color = LocalAppColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else 2,
            onTextLayout = onTextLayout
        )
        // Expanded text never overflows, so showToggle alone would hide "read less". Checking
        // expanded as well keeps the button available for collapsing.
        if (showToggle || expanded) {
            // The test tag and the label both follow expanded, so tests find read more while
            // collapsed and read less while expanded. A click calls onToggle, which flips expanded
            // in the caller.
            TextButton(
                modifier = Modifier.testTag(
                    if (expanded) "FAVOURITE_ITEM_READ_LESS" else "FAVOURITE_ITEM_READ_MORE"
                ),
                text = if (expanded)
                    stringResource(R.string.favourites_read_less)
                else
                    stringResource(R.string.favourites_read_more),
                textDecoration = TextDecoration.Underline,
                style = LocalAppTypography.current.link,
                onClick = onToggle
            )
        }
    } else {
        // The spacer gets the caller's modifier, so any sizing passed in applies here instead of
        // to the text.
        Spacer(modifier = modifier.height(32.dp))
    }
}

/**
 * Stacks the details, the legal warning and the remove button 8dp apart, and owns the warning's
 * expand state.
 */
@Composable
fun favouriteItemActions(
    item: Favourite,
    onRemove: () -> Unit,
    modifier: Modifier
) {
    // Both flags live only as long as this item stays in composition. The warning always starts
    // collapsed, and the toggle stays hidden until the first layout reports truncation.
    var expanded by remember { mutableStateOf(false) }
    // Once expanded, the text no longer overflows, so showToggle becomes false. Collapsing lays
    // out at two lines again and sets it back to true if the text still overflows.
    var showToggle by remember { mutableStateOf(false) } // Set true if warning truncates

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null subtitle, price or wasPrice becomes an empty string here. wasPrice is passed as
        // the salePrice argument.
        itemDetails(
            title = item.subtitle ?: "",
            price = item.price ?: "",
            salePrice = item.wasPrice ?: "",
            code = item.id
        )
        // Every layout overwrites showToggle with hasVisualOverflow. The first collapsed layout
        // sets it, and the next recomposition adds read more.
        legalWarningText(
            text = item.description ?: "",
            expanded = expanded,
            showToggle = showToggle,
            onToggle = { expanded = !expanded },
            onTextLayout = { result -> showToggle = result.hasVisualOverflow },
            modifier = Modifier
        )
        // Only calls onRemove, so taking the item out of the list is up to the caller.
        TextButton(
            modifier = Modifier.testTag("FAVOURITE_ITEM_REMOVE"),
            text = stringResource(R.string.favourites_remove),
            textDecoration = TextDecoration.Underline,
            onClick = onRemove
        )
    }
}

/**
 * Wraps SheetTrigger with the selected label as its content, and a null label shows as empty text.
 */
@Composable
fun sizeDropdown(
    modifier: Modifier,
    selectedSize: String?,
    onClick: () -> Unit
) {
    SheetTrigger(
        modifier = modifier,
        onClick = onClick,
        content = {
            Text(selectedSize ?: "")
        }
    )
}

/**
 * Shows the product image at a fixed size over a placeholder colour, and always makes it
 * clickable.
 */
@Composable
fun itemImage(
    item: Favourite,
    contentDescription: String,
    imageUrl: String,
    onClick: (Favourite) -> (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // With an 84dp width and a 0.75 width-to-height ratio, the image is 84 / 0.75 = 112dp tall.
    val baseModifier = modifier
        .testTag("ITEM_VIEW")
        .width(84.dp)
        .aspectRatio(0.75f)
        .background(LocalAppColors.current.imagePlaceholder)
    // Items without a click action still get a (no-op) clickable
    val onImageClick = onClick(item) ?: remember { {} }

    // clickable comes last in the chain, so the whole sized and backgrounded area responds to
    // taps.
    SofaImage(
        url = imageUrl,
        contentDescription = contentDescription,
        tag = "favourites",
        modifier = baseModifier.clickable(onClick = onImageClick)
    )
}

/**
 * Lays out the title on the left, with the price and item number stacked on the right.
 */
@Composable
fun itemDetails(
    title: String,
    price: String,
    salePrice: String,
    code: String,
    modifier: Modifier = Modifier
) {
    // The delegate is lazy, so Koin resolves the formatter when formatValue first reads it during
    // composition.
    val numberFormatter: NumberFormatter by getKoin().inject()
    // Top alignment keeps the price level with the first title line when the title wraps.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // The weight gives the title whatever width the price column leaves, and the 8dp end
        // padding separates the two. A title longer than two lines ends in an ellipsis.
        StyledText(
            text = title,
            style = LocalAppTypography.current.body,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
                .testTag("FAVOURITE_ITEM_TITLE"),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // End alignment lines up the right edges of the price and the code when their widths
        // differ.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Both strings are parsed to doubles first. "199.99" becomes 199.99, while an empty or
            // non-numeric string falls back to 0.0, so formatValue always gets two numbers.
            StyledText(
                text = numberFormatter.formatValue(
                    price.toDoubleOrNull() ?: 0.0,
                    salePrice.toDoubleOrNull() ?: 0.0
                ),
                style = LocalAppTypography.current.bodyBold,
                modifier = Modifier.testTag("FAVOURITE_ITEM_PRICE"),
                color = LocalAppColors.current.textPrimary
            )
            // The id is converted with toItemNumber and then passed through formatItemNumber
            // before it is shown.
            StyledText(
                text = formatItemNumber(toItemNumber(code)),
                style = LocalAppTypography.current.caption,
                modifier = Modifier.testTag("FAVOURITE_ITEM_CODE"),
                color = LocalAppColors.current.textSecondary
            )
        }
    }
}

/**
 * Shows the add-to-bag primary button, and the caller decides whether it is enabled.
 */
@Composable
fun addToBagButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    PrimaryButton(
        text = stringResource(R.string.favourites_add_to_bag),
        onClick = onClick,
        modifier = modifier.testTag("FAVOURITE_ITEM_ADD_TO_BAG"),
        enabled = enabled
    )
}
