/*
 * Builds the Compose sections of a product page: the size picker, the stock message, and the
 * action row with the favourite and add-to-bag buttons. ProductActions stacks StockStatus above a
 * row holding FavouriteIconButton and CtaButton, and ends with a tiny tracked marker that reports
 * its visibility through onFavouriteCompletion. SizeList and sizeSelector both put a label above
 * SizeDropDown, which opens a sheet through onShowSheet. SizeList can also show a size guide link,
 * and its spinner keeps running until the caller invokes the stop callback it was handed.
 * backgroundColor and selectedTextColor read the current theme palette, so they can only be called
 * during composition.
 */
package app.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.appcontrol.AppControlState
import app.chip.ChipGroup
import app.chip.LoadingIndicator
import app.chip.SheetTrigger
import app.pdp.state2.ButtonState
import app.ui.consent.LabeledBlock
import app.compose.ui.trackVisibility
import app.size.SizeItem
import app.size.StockOption
import app.size.StockStatus as SizeStockStatus
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography
import app.ui.buttons.FavouriteIconButton
import app.ui.buttons.TextButton
import kotlinx.coroutines.flow.StateFlow
import uk.co.welnevio.android.R

/**
 * Wraps TextButton so that its tap target fills the width and its test tag is contentDescription.
 * ProductActions passes addToBagButtonTextId here, so the default tag is "BTN_ADD_TO_BAG".
 */
@Composable
fun CtaButton(
    buttonState: ButtonState,
    personalised: Boolean,
    onClick: () -> Unit,
    hasBundle: Boolean,
    showProgress: Boolean,
    bundlePrice: String?,
    bundleQuantity: Int,
    contentDescription: String,
) {
    TextButton(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(contentDescription),
        enabled = buttonState is ButtonState.Enabled,
        onClick = onClick,
        content = {
            GiftCardItemLayout(
                personalised = personalised,
                buttonState = buttonState,
                hasBundle = hasBundle,
                showProgress = showProgress,
                bundleQuantity = bundleQuantity,
                bundlePrice = bundlePrice,
            )
        },
    )
}

@Composable
fun ProductActions(
    sizeOption: StockOption?,
    invalidSize: Boolean = false,
    invalidStock: Boolean = false,
    backorder: Boolean,
    buttonState: ButtonState,
    onAddToBagClick: () -> Unit,
    onToggleFavourite: () -> Unit,
    addToBagButtonTextId: String = "BTN_ADD_TO_BAG",
    showFavouriteButton: Boolean,
    onFavouriteCompletion: (Boolean) -> Unit = {},
    isFavourite: StateFlow<Boolean>,
    showPersonalisationIndicator: Boolean,
    showActionSection: Boolean,
    showSizeSection: Boolean,
    isPersonalisable: Boolean = false,
    buttonContentDescription: String? = null,
    bundleQuantity: Int = 0,
    personalisationInitials: String? = null,
    showBundlePrice: Boolean,
) {
    // Subscribes to the favourite flow, so each new value recomposes this function and updates the
    // heart's checked state.
    val favouriteState = isFavourite.collectAsState()

    // The highlight background is used when either isPersonalisable or showBundlePrice is true,
    // matching SizeList so the two sections line up visually.
    val backgroundColor = backgroundColor(isPersonalisable, showBundlePrice)

    // When both section flags are false, nothing is emitted, not even the background or padding.
    if (showActionSection || showSizeSection) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        ) {
            if (showSizeSection) {
                // The arguments map by position onto StockStatus as showSizeStatus = invalidSize,
                // showStock = invalidStock and bundledper = showPersonalisationIndicator.
                StockStatus(sizeOption, invalidSize, invalidStock, showPersonalisationIndicator)
            }

            if (showActionSection) {
                Row {
                    if (showFavouriteButton) {
                        // A size of 44 is passed as a plain Int; the button's checked state comes
                        // from the collected flow, not from a local toggle.
                        FavouriteIconButton(
                            modifier = Modifier.padding(end = 16.dp),
                            size = 44,
                            checked = favouriteState.value,
                            onClick = onToggleFavourite,
                        )
                    }
                    CtaButton(
                        buttonState = buttonState,
                        personalised = backorder,
                        onClick = onAddToBagClick,
                        hasBundle = showPersonalisationIndicator,
                        showProgress = isPersonalisable,
                        bundlePrice = buttonContentDescription,
                        bundleQuantity = bundleQuantity,
                        contentDescription = addToBagButtonTextId
                    )
                }

                // Text appears under the button row only when initials are supplied; null leaves
                // no gap apart from the 12dp column spacing.
                if (personalisationInitials != null) {
                    StyledText(
                        text = personalisationInitials,
                        style = LocalThemeTypography.current.body,
                        modifier = Modifier.testTag("ADDITIONAL_MESSAGE_LABEL"),
                        color = LocalThemeColors.current.textSecondary,
                    )
                }
                // The 4dp box gives the 0.5dp marker a bottom edge to sit on. The marker then
                // reports through trackVisibility only once the bottom of the action section is on
                // screen.
                Box(
                    modifier = Modifier
                        .height(4.dp)
                        .fillMaxWidth(),
                ) {
                    // Tiny marker at the bottom edge that reports when the actions become visible
                    Spacer(
                        modifier = Modifier
                            .size(0.5.dp)
                            .align(Alignment.BottomCenter)
                            .trackVisibility(onFavouriteCompletion),
                    )
                }
            }
        }
    }
}

/**
 * Forwards to ChipGroup and places OptionButtonContent inside it. The per-index lambdas decide
 * each chip's label, resource id, enabled state and click handling.
 */
@Composable
fun OptionButton(
    labelResId: (Int) -> Int,
    selectedResId: Int,
    getLabel: (Int) -> String,
    selectedIndex: Int?,
    isEnabled: (Int) -> Boolean,
    onClick: (Int) -> Unit,
) {
    ChipGroup(
        selectedResId = selectedResId,
        content = {
            OptionButtonContent(
                selectedIndex = selectedIndex,
                labelResId = labelResId,
                getLabel = getLabel,
                isEnabled = isEnabled,
                onClick = onClick,
            )
        }
    )
}

/**
 * Renders a titled selector that always uses the plain surface background. The test tag is built
 * from the upper-cased title, so a title of "Colour" gives "PDP_SELECTOR_COLOUR".
 */
@Composable
fun sizeSelector(
    title: String,
    placeholder: String,
    size: String?,
    previouslySelected: Boolean,
    onShowSheet: () -> Unit,
) {
    val color = LocalThemeColors.current.surface
    val modifier = Modifier
        .background(color)
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)

    Column(
        modifier = modifier.testTag("PDP_SELECTOR_${title.uppercase()}"),
    ) {
        Row {
            LabeledBlock(
                label = title,
                subtitle = null,
                contentDescription = "SIZE_LABEL",
            )
        }

        // previouslySelected fills SizeDropDown's third parameter, isPlaceholder. It therefore
        // controls placeholder styling, while the text colour keeps its default.
        SizeDropDown(placeholder, size, previouslySelected, onShowSheet = onShowSheet)
    }
}

/**
 * Shows the size label, an optional size guide link with a spinner, and the dropdown. The selected
 * entry's itemName becomes the dropdown text.
 */
@Composable
fun SizeList(
    sizeList: List<SizeItem>,
    viewSize: Boolean,
    selectedIndex: Int?,
    isPersonalisable: Boolean = false,
    hasError: Boolean = false,
    showBundlePrice: Boolean,
    onShowSizeGuide: (() -> Unit) -> Unit,
    onShowSheet: () -> Unit,
) {
    // selectedIndex must be a valid index into sizeList or the lookup throws. A null index gives a
    // null size, and the dropdown then shows the "choose size" label.
    val size = selectedIndex?.let { sizeList[it] }?.itemName
    val backgroundColor = backgroundColor(isPersonalisable, showBundlePrice)
    // hasError switches the dropdown text to the outlineError colour; otherwise it uses outline.
    val color = selectedTextColor(hasError)

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // The flag lives in remember so the spinner survives recomposition. stopLoading is
        // remembered as well, so every call hands out the same lambda that clears the flag.
        val loading = remember { mutableStateOf(false) }
        val stopLoading = remember { { loading.value = false } }
        Row {
            LabeledBlock(
                label = stringResource(R.string.size_label),
                subtitle = null,
                contentDescription = "SIZE_LABEL",
            )

            // The weighted Spacer pushes the spinner and the link to the trailing edge of the row.
            if (viewSize) {
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (loading.value) {
                        LoadingIndicator(modifier = Modifier.size(10.dp), strokeWidth = 1)
                    }
                    // The lambda passed here sets the flag to true before forwarding the request.
                    // The spinner therefore appears on the next recomposition and stays until the
                    // receiver calls stop.
                    loading.value = SizeGuideLink(
                        loading.value,
                        { stop ->
                            loading.value = true
                            onShowSizeGuide(stop)
                        },
                        stopLoading,
                    )
                }
            }
        }
        SizeDropDown(
            stringResource(R.string.choose_size_label),
            size,
            textColor = color,
            onShowSheet = onShowSheet
        )
    }
}

/**
 * Chooses the stock text and colour. With an option present, SoldOut shows the "currently
 * unavailable" string. A Delayed option with bundledper set prefixes the "delivered" string to the
 * lower-cased message, so "Ships In 3 Days" becomes "<delivered> ships in 3 days".
 */
@Composable
fun StockStatus(
    sizeOption: StockOption?,
    showSizeStatus: Boolean,
    showStock: Boolean,
    bundledper: Boolean,
) {
    if (sizeOption != null) {
        val stockMessage = sizeOption.stockMessage
        val stockStatus = sizeOption.stockStatus
        val text = if (bundledper && stockStatus == SizeStockStatus.Delayed) {
            val localeCompose = stringResource(R.string.delivered)
            val lowercaseMessage = stockMessage.lowercase()
            "$localeCompose $lowercaseMessage"
        } else {
            if (stockStatus == SizeStockStatus.SoldOut) {
                stringResource(R.string.currently_unavailable)
            } else {
                stockMessage
            }
        }

        val style = LocalThemeTypography.current.body
        // Colour follows the status: InStock is success, LowStock and Delayed are warning, and any
        // other status, such as SoldOut, falls to error.
        val color = when (stockStatus) {
            SizeStockStatus.InStock -> { LocalThemeColors.current.textSuccess }
            SizeStockStatus.LowStock -> { LocalThemeColors.current.textWarning }
            SizeStockStatus.Delayed -> { LocalThemeColors.current.textWarning }
            else -> { LocalThemeColors.current.textError }
        }

        StyledText(
            text = text,
            style = style,
            modifier = Modifier.testTag("STOCK_STATUS_LABEL"),
            color = color,
        )
    } else {
        // Without an option, showStock takes precedence over showSizeStatus. If both are false the
        // text is empty and the check below skips drawing.
        val text = when {
            showStock -> stringResource(R.string.invalid_stock)
            showSizeStatus -> stringResource(R.string.split_size_unfinished)
            else -> ""
        }
        if (text.isNotEmpty()) {
            StyledText(
                text = text,
                style = LocalThemeTypography.current.body,
                modifier = Modifier.testTag("STOCK_STATUS_LABEL"),
                color = LocalThemeColors.current.textError,
            )
        }
    }
}

/**
 * textColor's default is read from the theme at the call site. isPlaceholder goes to both
 * SheetTrigger and the content, so the two always agree.
 */
@Composable
fun SizeDropDown(
    unselectedTextLabel: String,
    selectedText: String?,
    isPlaceholder: Boolean = true,
    textColor: Color = LocalThemeColors.current.outline,
    onShowSheet: () -> Unit
) {
    val itemModifier = Modifier.testTag("SIZE_DROP_DOWN_SELECTOR")
    SheetTrigger(
        modifier = itemModifier,
        isPlaceholder = isPlaceholder,
        color = textColor,
        content = {
            SizeDropDownContent(
                selectedText = selectedText,
                unselectedTextLabel = unselectedTextLabel,
                isPlaceholder = isPlaceholder,
            )
        },
        onShowSheet = onShowSheet
    )
}

@Composable
fun selectedTextColor(
    hasError: Boolean
): Color =
    if (hasError) LocalThemeColors.current.outlineError else LocalThemeColors.current.outline

/**
 * Example: isPersonalisable false and showBundlePrice true gives surfaceHighlight; only false and
 * false gives surface.
 */
@Composable
fun backgroundColor(isPersonalisable: Boolean, showBundlePrice: Boolean): Color =
    if (isPersonalisable || showBundlePrice) LocalThemeColors.current.surfaceHighlight else LocalThemeColors.current.surface

// Returns the loading flag, set when the link is tapped and the size guide is requested
@Composable
fun SizeGuideLink(
    isLoading: Boolean,
    onShowSizeGuide: (() -> Unit) -> Unit,
    stopLoading: () -> Unit,
): Boolean {
    // The local copy starts from the caller's value, and the click handler also calls
    // onShowSizeGuide with stopLoading so the caller can end loading later.
    var loading = isLoading
    val modifier = Modifier
        .testTag("SIZE_GUIDE_LABEL")
        .clickable {
            loading = true
            onShowSizeGuide(stopLoading)
        }
    val text = stringResource(R.string.size_guide_label)
    val style = LocalThemeTypography.current.bodySmall
    // The link colour depends on a global app setting: linkAlternate when isSeasonsRealm() is
    // true, otherwise link.
    val color = if (AppControlState.isSeasonsRealm()) {
        LocalThemeColors.current.linkAlternate
    } else {
        LocalThemeColors.current.link
    }
    StyledText(
        text = text,
        style = style,
        modifier = modifier,
        color = color,
        textDecoration = TextDecoration.Underline,
    )
    return loading
}

/**
 * Used as CtaButton's TextButton content and receives all of CtaButton's inputs except the click
 * handler and tag.
 */
@Composable
private fun GiftCardItemLayout(
    personalised: Boolean,
    buttonState: ButtonState,
    hasBundle: Boolean,
    showProgress: Boolean,
    bundleQuantity: Int,
    bundlePrice: String?,
)
{

}

/**
 * Placed inside ChipGroup and receives OptionButton's selected index and per-index callbacks
 * unchanged.
 */
@Composable
private fun OptionButtonContent(
    selectedIndex: Int?,
    labelResId: (Int) -> Int,
    getLabel: (Int) -> String,
    isEnabled: (Int) -> Boolean,
    onClick: (Int) -> Unit,
) {
}

/**
 * Used as the SheetTrigger content, with the same isPlaceholder value that SheetTrigger receives.
 */
@Composable
private fun SizeDropDownContent(
    selectedText: String?,
    unselectedTextLabel: String,
    isPlaceholder: Boolean,
) {
}
