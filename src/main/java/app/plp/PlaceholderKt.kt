/*
 * Draws shimmer placeholder blocks shaped like a product tile. ItemSection reads the palette's
 * placeholder colour and picks the SUIT layout or the default one. Each layout stacks an
 * image-shaped block, then shimmer bars drawn with SpacerBlock, and each bar is followed by a
 * NavigationLayout of the given height.
 */
package app.plp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chip.ShimmerBox
import app.theme.ThemeUtils.LocalPalette
import product.category.ProductCategory
import shimmer.shimmerEffect

/**
 * The image-shaped block uses aspectRatio(0.75f), which makes its height equal to its width
 * divided by 0.75, so a 300dp-wide tile is 400dp tall, and a 2.dp-high NavigationLayout follows
 * it.
 */
@Composable
fun DividerLine(dividerColor: Long) {
    ShimmerBox(Modifier.aspectRatio(0.75f).fillMaxWidth(1.0f), dividerColor)

    navigation.NavigationLayout(Modifier.height(2.dp))
}

@Composable
fun ItemSection(modifier: Modifier, itemType: ProductCategory) {
    val placeholderColor = LocalPalette.current.placeholderColor()
    when (itemType) {
        ProductCategory.SUIT -> ItemSuitSection(placeholderColor, modifier)
        else -> ItemDefaultSection(modifier, placeholderColor)
    }
}

/**
 * Five bars sit under the image. The second and fifth have fixed widths of 86.dp and 68.dp, and
 * the others fill the full width.
 */
@Composable
fun ItemDefaultSection(modifier: Modifier, placeholderColor: Long) {
    Column(
        modifier = modifier.shimmerEffect(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DividerLine(placeholderColor)
        val baseModifier = Modifier

        SpacerBlock(modifier = baseModifier.fillMaxWidth(1.0f), color = placeholderColor, topSpace = 10.dp)

        SpacerBlock(modifier = baseModifier.width(86.dp), color = placeholderColor, topSpace = 20.dp)

        SpacerBlock(modifier = baseModifier.fillMaxWidth(1.0f), color = placeholderColor, topSpace = 8.dp)

        SpacerBlock(modifier = baseModifier.fillMaxWidth(1.0f), color = placeholderColor, topSpace = 10.dp)

        SpacerBlock(modifier = baseModifier.width(68.dp), color = placeholderColor, topSpace = 0.dp)
    }
}

/**
 * topSpace is the height of the NavigationLayout drawn after the box, so it sets the gap below
 * this bar, not above it.
 */
@Composable
fun SpacerBlock(modifier: Modifier, color: Long, topSpace: Dp) {
    ShimmerBox(modifier, color)
    navigation.NavigationLayout(Modifier.height(topSpace))
}

/**
 * This takes the colour before the modifier, the reverse of ItemDefaultSection. It draws four
 * full-width bars, then a grid of boxes with equal weight, spaced 10.dp apart both across and
 * down.
 */
@Composable
fun ItemSuitSection(placeholderColor: Long, modifier: Modifier) {
    Column(
        modifier = modifier.shimmerEffect(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DividerLine(placeholderColor)
        val baseModifier = Modifier

        SpacerBlock(modifier = baseModifier.fillMaxWidth(1.0f), color = placeholderColor, topSpace = 10.dp)

        SpacerBlock(modifier = baseModifier.fillMaxWidth(1.0f), color = placeholderColor, topSpace = 8.dp)

        SpacerBlock(modifier = baseModifier.fillMaxWidth(1.0f), color = placeholderColor, topSpace = 10.dp)

        SpacerBlock(modifier = baseModifier.fillMaxWidth(1.0f), color = placeholderColor, topSpace = 10.dp)

        Column(
            modifier = baseModifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The range 0..2 is inclusive, which gives three rows of two boxes.
            for (row in 0..2) {
                Row(
                    modifier = baseModifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Modifier.weight(1.0f).also { ShimmerBox(it, placeholderColor) }
                    Modifier.weight(1.0f).also { ShimmerBox(it, placeholderColor) }
                }
            }
        }
    }
}
