/*
 * Renders the accordion banner slot. showAccordionBanner keeps the banner on screen only while the
 * state is Content or Loading, animates it in and out from above, and hands the state to
 * BannerVisibilityContent, which picks what to draw. showBannerTitle draws the loading
 * placeholder: three bars of different widths beside a 24 dp square, all in the palette's skeleton
 * colour.
 */
package banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.state.BannerUiState
import app.cms.modules.ContentModule
import effects.shimmer
import locale.LocaleDataProvider
import placeholder.TitleText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors

@Composable
fun showAccordionBanner(
    modifier: Modifier,
    expanded: Boolean,
    accordionUiState: BannerUiState,
    onToggleAccordion: () -> Unit,
    onItemClick: (destinationTag: String, apiKey: String, originModule: ContentModule) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    // Idle and Error make this false, so the exit animation runs and the banner leaves the screen.
    // During that exit the content can still recompose with the new state, where
    // BannerVisibilityContent's Error and Idle branches only log.
    val visible = accordionUiState is BannerUiState.Content || accordionUiState is BannerUiState.Loading

    // The offset lambdas get the content's full height, so a 120 px tall banner starts at y = -120
    // and slides down to 0 while fading in. On exit it slides up by the same height while fading
    // out.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + slideInVertically(initialOffsetY = { -it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { -it })
    ) {
        // A new instance is built on every recomposition from the current arguments and is invoked
        // at once with this AnimatedVisibilityScope. The constructor takes the state first and the
        // modifier second, which is not this function's parameter order.
        BannerVisibilityContent(
            accordionUiState,
            modifier,
            expanded,
            onToggleAccordion,
            onItemClick,
            localeDataProvider
        )(this)
    }
}


@Composable
fun showBannerTitle(modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the row width left after the 8 dp spacer and the 24 dp
        // box. The bar fractions are taken of that width, so a 300 dp column gives bars of 210,
        // 270 and 150 dp.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            TitleText(
                modifier = Modifier.fillMaxWidth(0.7f).height(20.dp).shimmer(),
                color = LocalAppColors.current.skeleton
            )
            TitleText(
                modifier = Modifier.fillMaxWidth(0.9f).height(14.dp).shimmer(),
                color = LocalAppColors.current.skeleton
            )
            TitleText(
                modifier = Modifier.fillMaxWidth(0.5f).height(14.dp).shimmer(),
                color = LocalAppColors.current.skeleton
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // A square the size of a typical trailing icon, drawn in the same skeleton colour as the
        // bars.
        Box(
            modifier = Modifier
                .size(24.dp)
                .shimmer()
                .background(LocalAppColors.current.skeleton)
        )
    }
}
