/*
 * Draws a review star row: a label and a count in brackets above a rounded progress bar. The bar's
 * fill fraction and the text color animate toward their targets. Text opacity and bar opacity both
 * depend on the interactive flag. The label becomes clickable only when a click handler is passed.
 */
package app.product

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

@Composable
fun ReviewProgressBar(
    percent: Float,
    modifier: Modifier,
    height: Float,
    trackColor: Color,
    progressColor: Color
) {
    // Clamps percent to 0..1 before animating, so 1.4 fills the track fully and -0.2 leaves it
    // empty.
    val curReviewPercent by animateFloatAsState(
        targetValue = percent.coerceIn(0f, 1f),
        label = "reviewProgress"
    )
    // A 50 percent corner radius rounds each end fully, and the fill is clipped the same way.
    val shape = RoundedCornerShape(50)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height.dp)
            .clip(shape)
            .background(trackColor)
    ) {
        // Fills the animated fraction of the track's width, so 0.3 covers 30 percent of the track
        // from the start edge.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(curReviewPercent)
                .clip(shape)
                .background(progressColor)
        )
    }
}

@Composable
fun ReviewStarRow(
    label: String,
    numberRating: Int,
    percent: Float,
    height: Float,
    trackColor: Color,
    progressColor: Color,
    interactive: Boolean,
    didClickStar: Boolean,
    onReviewStarClick: (() -> Unit)?
) {
    // The star title is only clickable when a click handler is supplied
    val isClickable by remember(onReviewStarClick) {
        derivedStateOf { onReviewStarClick != null }
    }
    // Underlines the label only when didClickStar is true, and it is used as the text decoration.
    val fontWeight = if (didClickStar) TextDecoration.Underline else TextDecoration.None
    // A clicked star uses the strong label style for both the label and the count, and an
    // unclicked one uses the regular style.
    val paragraphStyle = if (didClickStar) LocalSpacing.current.labelStrong() else LocalSpacing.current.labelRegular()
    val contentColor = LocalPalette.current.textColor()
    // Full opacity only when a handler exists and interactive is false. For example, a handler
    // with interactive true gives 0.6, and no handler always gives 0.6.
    val alpha = if (isClickable && !interactive) 1f else 0.6f
    val targetAlpha = contentColor.copy(alpha = alpha)

    // Animates the color change, including the alpha, instead of switching at once.
    val starTextColor = animateColorAsState(targetAlpha).value

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = label,
                style = paragraphStyle,
                modifier = Modifier
                    .testTag("REVIEWS_STAR_TITLE")
                    .clickable(
                        enabled = isClickable,
                        onClick = { onReviewStarClick?.invoke() }
                    ),
                color = starTextColor,
                textDecoration = fontWeight
            )

            StyledText(
                text = "($numberRating)",
                style = paragraphStyle,
                modifier = Modifier.testTag("REVIEWS_STAR_COUNT"),
                color = starTextColor
            )
        }
        // When interactive, the track is dimmed to 0.25 alpha and the fill to 0.38 alpha.
        // Otherwise both colors are forced to full alpha.
        ReviewProgressBar(
            percent = percent,
            height = height,
            trackColor = trackColor.copy(alpha = if (interactive) 0.25f else 1f),
            progressColor = progressColor.copy(alpha = if (interactive) 0.38f else 1f),
            modifier = Modifier
        )
    }
}
