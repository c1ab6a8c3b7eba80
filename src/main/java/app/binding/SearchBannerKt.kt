/*
 * Renders a horizontal banner row in a ChipGroup, made of either image roundels with optional
 * labels or plain text chips, depending on the banner's type. animatedSearchBanner decides whether
 * taps are forwarded and wraps searchBannerList in an expand-and-fade entry. searchBannerList
 * picks spacing and padding for the type and builds one item per component, handing roundels to
 * roundelsBanner. Every item is clickable, but the click callback only runs when selection is
 * enabled.
 */
package app.binding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chip.ChipButton
import app.chip.ChipButtonSize
import app.chip.ChipContent
import app.chip.ChipGroup
import app.image.RemoteImage
import app.plp.RoundelDimens
import app.plp.searchbanner.ItemNumbersSearchBannerComponent
import app.plp2.SearchBanner
import app.plp2.SearchBannerConfig.SearchBannerType
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography

@Composable
fun roundelsBanner(
        modifier: Modifier,
        index: Int,
        imageUrl: String?,
        contentDescription: String?,
        text: String?,
        width: Dp,
        height: Dp,
        shape: Shape?,
        onClick: () -> Unit
) {
    // The vertical padding and the click target cover the whole column, so the image and the label
    // respond as one button.
    Column(
        modifier =
            modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .clickable(role = Role.Button, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val colors = LocalAppColors.current
        // A null URL or description becomes an empty string, and a null shape falls back to
        // CircleShape. The index is appended to the test tag so each item in the row can be found
        // on its own.
        RemoteImage(
            imageUrl ?: "",
            Modifier.size(width, height).testTag("PLP_SEARCH_BANNER_ROUNDELS_IMAGE-$index"),
            null,
            contentDescription ?: "",
            false,
            shape ?: CircleShape,
            colors.imagePlaceholder
        )
        // Null or empty text skips the label entirely, so the column then holds only the image
        // plus padding.
        if (!text.isNullOrEmpty()) {
            val typography = LocalAppTypography.current
            // The label area is two lines of the paragraph style high.
            val labelModifier =
                Modifier
                    .padding(top = 8.dp)
                    .width(88.dp)
                    .height(with(LocalDensity.current) { (typography.paragraphTheme().textStyle().lineHeight * 2).toDp() })
                    .testTag("PLP_SEARCH_BANNER_ROUNDELS_TEXT-$index")
            // The box height is fixed, so one-line and two-line labels take the same space. With a
            // line height of 20sp the box is 40sp high.
            StyledText(
                text = text,
                style = typography.paragraphTheme(),
                modifier = labelModifier,
                textColor = colors.textPrimary,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

@Composable
fun searchBannerList(
        modifier: Modifier,
        searchBanner: SearchBanner?,
        enableBannerSelection: Boolean,
        onSearchBannerClicked: (ItemNumbersSearchBannerComponent) -> Unit
) {
    // Nothing is emitted when there is no banner or it has no components, so callers need no
    // checks of their own.
    if (searchBanner == null) return

    val bannerElements = searchBanner.components
    val searchBannerType = searchBanner.searchBannerType

    if (bannerElements.isEmpty()) return

    // Any type other than ROUNDELS or CHIP gets 16 dp spacing and no start or end padding. Its
    // item slots render nothing below.
    val horizontalSpacing: Dp =
        when (searchBannerType) {
            SearchBannerType.ROUNDELS -> RoundelDimens.roundelsSpacing
            SearchBannerType.CHIP -> RoundelDimens.chipSpacing
            else -> 16.dp
        }
    val paddingStart: Dp =
        when (searchBannerType) {
            SearchBannerType.ROUNDELS -> RoundelDimens.roundelsStartPadding
            SearchBannerType.CHIP -> RoundelDimens.chipStartPadding
            else -> 0.dp
        }

    val paddingEnd: Dp =
        when (searchBannerType) {
            SearchBannerType.ROUNDELS -> RoundelDimens.roundelsEndPadding
            SearchBannerType.CHIP -> RoundelDimens.chipEndPadding
            else -> 0.dp
        }

    val listModifier =
        modifier
            .testTag("PLP_SEARCH_BANNER")
            .background(LocalAppColors.current.surface, RectangleShape)

    // As an Arrangement, spacedBy puts the gap between items only, not at the ends.
    // CenterHorizontally centres the group when the items are narrower than the available width.
    ChipGroup(
            modifier = listModifier,
            itemCount = bannerElements.size,
            contentPadding = PaddingValues(start = paddingStart, end = paddingEnd),
            horizontalArrangement =
                    Arrangement.spacedBy(horizontalSpacing, Alignment.CenterHorizontally),
            content = { index ->
                val item = bannerElements[index]
                val onItemClick = { if (enableBannerSelection) onSearchBannerClicked(item) }
                when (searchBannerType) {
                    // Taps are always received, but onItemClick passes the component to
                    // onSearchBannerClicked only when enableBannerSelection is true; otherwise it
                    // does nothing. Roundels use the component's own width and height, and its
                    // text serves as both label and content description.
                    SearchBannerType.ROUNDELS -> {
                        roundelsBanner(
                            modifier = Modifier,
                            index = index,
                            imageUrl = item.imageUrl,
                            contentDescription = item.text,
                            text = item.text,
                            width = item.width,
                            height = item.height,
                            shape = null,
                            onClick = onItemClick
                        )
                    }
                    SearchBannerType.CHIP -> {
                        // The palette is read here, outside the background lambda, so the lambda
                        // only wraps the already-read surface colour in a SolidColor.
                        val colors = LocalAppColors.current
                        // Uses the same shape, size, height and invisible border as
                        // gradientButton. It differs by using a solid surface background and the
                        // paragraph style instead of the label style.
                        ChipButton(
                            modifier = Modifier,
                            shape = CircleShape,
                            content = ChipContent.TextContent(item.text),
                            size = ChipButtonSize.Normal,
                            height = 32.dp,
                            border = BorderStroke(0.dp, Color.Transparent),
                            background = { SolidColor(colors.surface) },
                            textStyle = LocalAppTypography.current.paragraphTheme(),
                            onClick = onItemClick
                        )
                    }
                    else -> Unit
                }
            }
    )
}

/**
 * Example: with conversational true but a banner whose isConversational is false, selection is
 * false, so items show but taps are ignored. A null banner also gives false, and then nothing is
 * rendered at all.
 */
@Composable
fun animatedSearchBanner(
    modifier: Modifier,
    searchBanner: SearchBanner?,
    visible: Boolean,
    onSearchBannerClicked: (ItemNumbersSearchBannerComponent) -> Unit,
    conversational: Boolean
) {
    // Banner selection is only enabled for conversational banners.
    val enableBannerSelection =
        conversational && searchBanner != null && searchBanner.isConversational
    // Only the entry transition is set: height expansion and fade-in run together, each over 500
    // ms.
    AnimatedVisibility(
        visible = visible,
        enter =
            expandVertically(animationSpec = tween(durationMillis = 500)) +
                fadeIn(animationSpec = tween(durationMillis = 500))
    ) {
        // The modifier goes to the list rather than to AnimatedVisibility, so the animated
        // container has no modifier of its own.
        searchBannerList(modifier, searchBanner, enableBannerSelection, onSearchBannerClicked)
    }
}
