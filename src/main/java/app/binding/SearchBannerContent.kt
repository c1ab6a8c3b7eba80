/*
 * Renders one search-banner item, chosen by index, in the look that the banner's type selects.
 * ROUNDELS items go to roundelsBanner using the banner-wide override size and shape. CHIPS items
 * become a gradient button when the revamp flag is set, or a ChipButton whose shape comes from the
 * theme corner radius. Each clickable variant hands its component to onItemClick, and any other
 * banner type draws nothing.
 */
package app.binding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.ChipButton
import app.chip.ChipContent
import app.chip.ChipStyle
import app.plp.searchbanner.ItemNumbersSearchBannerComponent
import app.plp2.SearchBanner
import app.plp2.SearchBannerConfig
import app.theme.ChipCornerRadius

/**
 * Implements the indexed composable function type directly. The constructor captures the banner,
 * the click callback and the flag, so each call only needs the item index.
 */
class SearchBannerContent(
    private val searchBanner: SearchBanner,
    private val onItemClick: (ItemNumbersSearchBannerComponent) -> Unit,
    private val isSearchRevampEnabled: Boolean
) : @Composable (Int, Composer?, Int) -> Unit {

    @Composable
    override operator fun invoke(index: Int, composer: Composer?, int: Int) {
        // index must be a valid position in searchBanner.components, because the component is
        // looked up before the banner type is checked.
        val component = searchBanner.components[index]
        when (searchBanner.searchBannerType) {
            // Width, height and border shape come from overrideStyle rather than from the
            // component, so every roundel in the banner shares them. Only the image, text and test
            // tag vary per index.
            SearchBannerConfig.Type.ROUNDELS -> roundelsBanner(
                modifier = Modifier.testTag("PLP_SEARCH_BANNER_ROUNDELS-$index"),
                position = index,
                imageSrc = component.image,
                accessibilityText = component.accessibilityText,
                name = component.name,
                width = searchBanner.overrideStyle.imageSize.width,
                height = searchBanner.overrideStyle.imageSize.height,
                borderShape = searchBanner.overrideStyle.shape,
                onClick = {
                    onItemClick(component)
                }
            )
            // The 8dp vertical padding wraps both chip variants alike.
            SearchBannerConfig.Type.CHIPS -> Box(
                modifier = Modifier.padding(vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (isSearchRevampEnabled) {
                    // A null component name becomes empty button text instead of being skipped.
                    gradientButton(
                        text = component.name.orEmpty(),
                        onClick = {
                            onItemClick(component)
                        }
                    )
                } else {
                    // Chip shape follows the theme corner radius relative to a 44dp reference height
                    val cornerRadius = ChipCornerRadius
                    // A zero radius short-circuits to RectangleShape before any division is done.
                    val shape = if (cornerRadius == 0.dp) {
                        RectangleShape
                    } else {
                        val ratio = cornerRadius.value / 44f
                        // The match uses exact float equality. For example, 22dp gives 22/44 =
                        // 0.5, which selects RoundedCornerShape(50), meaning 50 percent corners.
                        // 44dp gives 1.0, which selects CircleShape. 8dp gives about 0.18, so it
                        // falls through to RoundedCornerShape(8.dp).
                        when (ratio) {
                            0.5f -> RoundedCornerShape(50)
                            1.0f -> CircleShape
                            else -> RoundedCornerShape(cornerRadius)
                        }
                    }
                    // The chip height is fixed at 32dp whichever shape was chosen above.
                    ChipButton(
                        modifier = Modifier.testTag("PLP_SEARCH_BANNER_CHIPS-$index"),
                        shape = shape,
                        content = ChipContent.Text(component.name.orEmpty()),
                        style = ChipStyle.Standard,
                        height = 32.dp,
                        onClick = {
                            onItemClick(component)
                        }
                    )
                }
            }
            else -> {}
        }
    }
}
