/*
 * Draws a loading skeleton for a recommendation ribbon: a half-width title bar, a horizontally
 * scrolling row of twelve placeholder cards, and a divider beneath them. One brush from
 * shimmerBrush is created per composition and set as the background of each placeholder shape, so
 * the title and every card shimmer alike.
 */
package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chip.ShimmerBox
import app.chip.shimmerBrush
import app.theme.ThemeUtils.LocalPalette
import app.slider.DividerComposable

@Composable
fun RecommendationPlaceholder(
    modifier: Modifier = Modifier
) {
    // Created once here and reused by every box and spacer below, so every shape draws with this
    // same brush.
    val shimmerBrush = shimmerBrush()

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Title placeholder
        ShimmerBox(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(0.5f)
            .background(shimmerBrush),
            color = Color.Transparent)

        // Items ribbon placeholder
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A fixed twelve cards are shown whatever number of real items later loads; the row
            // simply scrolls if they overflow the screen.
            items(12) {
                // Each card is 90 dp wide, so the image block with aspect ratio 0.75 (width over
                // height) is 90 / 0.75 = 120 dp tall.
                Column(modifier = Modifier.width(90.dp)) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.75f)
                            .background(shimmerBrush)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Three text-line bars of different widths follow: 40 dp, the full 90 dp, and
                    // 70% of 90 = 63 dp.
                    ShimmerBox(modifier = Modifier
                        .width(40.dp)
                        .background(shimmerBrush))
                    Spacer(modifier = Modifier.height(6.dp))
                    ShimmerBox(modifier = Modifier
                        .fillMaxWidth()
                        .background(shimmerBrush))
                    Spacer(modifier = Modifier.height(4.dp))
                    ShimmerBox(modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .background(shimmerBrush))
                }
            }
        }

        // The divider sits 16 dp below the ribbon and takes its colour from the current palette,
        // so it follows the active theme.
        DividerComposable(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            thickness = 1,
            color = LocalPalette.current.dividerColor()
        )
    }
}
