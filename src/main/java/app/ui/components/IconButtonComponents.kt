/*
 * Builds a 52 dp bar whose caller modifier, background and click handling all sit on one outer
 * box, with an inner box that wraps and centres an optional icon plus text. The showAsText flag
 * drives two things at once: whether the click handler runs, and the colour passed to
 * selectBackgroundColor for both the icon tint and the text. An optional dot is drawn at the end
 * of the inner box, so it tracks the content width rather than the full button width.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.plp.selectBackgroundColor
import app.text.StyledText
import app.text.TextSpacing
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

/**
 * A 52 dp tall button with an optional icon. When showAsText is false, taps do nothing.
 */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int?,
    iconContentDescription: String,
    text: String,
    onClick: () -> Unit,
    showDivider: Boolean,
    showAsText: Boolean = true,
) {
    // The caller's modifier comes first, so its size and padding sit outside the fixed height,
    // background and click area.
    val boxModifier =
        modifier
            .height(52.dp)
            .background(LocalPalette.current.surfaceBackground, RectangleShape)
            .then(
                if (showAsText) {
                    // Only this branch runs the caller's onClick and shows the default ripple.
                    Modifier.clickable(onClick = onClick)
                } else {
                    // Stays clickable with a no-op handler and no ripple, so taps are consumed and
                    // accessibility still reports a button.
                    Modifier.clickable(
                        interactionSource = null,
                        indication = null,
                        role = Role.Button,
                        onClick = {},
                    )
                },
            )

    // The outer box takes the caller's width; the inner box below shrinks to its content and is
    // centred inside it.
    Box(modifier = boxModifier) {
        // This box is as wide as the Row, including its 20 dp end padding, which gives the badge a
        // box to align to.
        Box(
            modifier =
                Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
        ) {
            Row(
                modifier =
                    Modifier
                        .padding(horizontal = 20.dp)
                        .align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is only drawn when drawableRes is non-null; the 8 dp spacing applies
                // only between children that are present.
                drawableRes?.let {
                    // The tint comes from the same call as the text colour, so the icon and text
                    // always change together with showAsText.
                    Icon(
                        painter = painterResource(it),
                        contentDescription = iconContentDescription,
                        tint = selectBackgroundColor(showAsText),
                        modifier = Modifier.size(24.dp),
                    )
                }

                // The text is drawn even when it is empty.
                StyledText(
                    text = text,
                    color = selectBackgroundColor(showAsText),
                    style = LocalSpacing.current.buttonStyle(),
                )
            }

            // Draws a 6 dp circular badge at the end of the content box, not a line.
            if (showDivider) {
                // The start padding is added before the size, so it widens this box to the left
                // while the dot stays at the end edge.
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    // Clipping comes before the background, so the rectangular fill is cut to a
                    // circle.
                    Box(
                        modifier =
                            Modifier
                                .padding(start = TextSpacing.startPadding)
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(color = LocalPalette.current.badge, RectangleShape),
                    )
                }
            }
        }
    }
}
