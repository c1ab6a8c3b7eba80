/*
 * Shows a credit banner only when the state is Content with a non-null image. While a remembered
 * flag is false it draws a clickable image whose click handler receives that flag. Once the flag
 * is true, that image is dropped and the fuller banner content fades in through
 * AnimatedVisibility.
 */
package shoppingbag.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chip.ImageContent
import app.composables.CreditBannerClickHandler
import app.creditbanner.CreditBannerState
import app.ui.screen.ScreenSize

@Composable
fun creditBanner(creditBannerUiState: CreditBannerState) {
    // Any other state, or Content with a null image, yields null, and nothing is drawn.
    val bannerContent = (creditBannerUiState as? CreditBannerState.Content)?.image
    if (bannerContent == null) {
        return
    } else {
        // remember keeps the flag across recompositions, starting at false.
        val isCreditBannerExpanded = remember { mutableStateOf(false) }
        // Large screens get a 125 dp minimum banner height and others get 96; CreditBannerContent
        // turns this Float into dp.
        val bannerHeight = if (ScreenSize.isLargeScreen()) 125f else 96f

        AnimatedVisibility(
            visible = isCreditBannerExpanded.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CreditBannerContent(bannerContent, bannerHeight)
        }

        // The banner is first drawn without animation until the handler flips the state
        if (!isCreditBannerExpanded.value) {
            // remember hands the same handler object to ImageContent on every recomposition.
            val onClick = remember { CreditBannerClickHandler(isCreditBannerExpanded, 1) }
            ImageContent(
                primaryText = bannerContent,
                primaryTestTag = null,
                testTag = "credit_banner",
                onClick = onClick
            )
        }
    }
}
