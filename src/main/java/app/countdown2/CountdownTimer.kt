/*
 * Builds the delivery countdown block on top of the theme's composition locals, which must be
 * provided above these composables. showCountdownTimer cross-fades between availability states and
 * hands each one to CountdownStateContent, which chooses the shimmer skeleton or the countdown
 * layout. The countdown layout has a row with an icon, a headline and the formatted time. Below
 * that come small print and an underlined terms line that calls back on tap, then a closing
 * divider.
 */
package app.countdown2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.pdp.state2.AvailabilityState
import effects.shimmer
import app.chip.ShimmerBox
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeShapes
import uk.co.welnevio.android.R

/**
 * Displays the delivery countdown for the current availability state.
 *
 * Uses [AnimatedContent] to provide smooth transitions between different availability states.
 *
 * @param modifier Modifier to be applied to the component
 * @param uiState The current availability state of the countdown
 * @param onTermsClicked Callback function for when terms button is clicked
 */
@Composable
fun showCountdownTimer(
    modifier: Modifier,
    uiState: AvailabilityState,
    onTermsClicked: () -> Unit
) {
    // The fade runs when targetState changes by equality. During the fade, old and new content are
    // each built from their own state, so the outgoing content keeps its last state until it
    // disappears.
    AnimatedContent(
        targetState = uiState,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "CountdownTimerAnimation"
    ) { state ->
        CountdownStateContent(onTermsClicked)(this, state)
    }
}

/**
 * Shown in a [AvailabilityState.Loading] state. Displays a skeleton placeholder
 * for the countdown timer.
 */
@Composable
fun showIdleContent() {
    // The 16dp padding matches the inset of the loaded layout, so the placeholder bars sit where
    // its text appears.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Two bars stand in for two text lines. They are 60% and 40% of the available width,
            // 20dp and 14dp tall, and 8dp apart.
            ShimmerBox(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(20.dp)
                    .shimmer(),
                color = LocalThemeColors.current.skeleton
            )

            ShimmerBox(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(14.dp)
                    .shimmer(),
                color = LocalThemeColors.current.skeleton
            )
        }
    }
}

/**
 * Shown in an [AvailabilityState.Available] state. Displays the countdown timer with
 * proper styling and the countdown text.
 *
 * @param countdownTime The formatted countdown time string
 * @param onTermsClicked Callback function for when terms button is clicked
 */
@Composable
fun showCountdownContent(
    countdownTime: String,
    onTermsClicked: () -> Unit
) {
    // 16dp above and below, and 12dp between the header row, the small-print column and the
    // divider. Horizontal padding is set on the inner blocks only.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip this icon.
            Image(
                painter = painterResource(id = R.drawable.delivery_m_default),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("PDP_COUNTDOWN_TIMER_DELIVERY_ICON")
            )

            Column {
                StyledText(
                    text = stringResource(R.string.delivery_countdown_main_text),
                    style = LocalThemeShapes.current.body,
                    modifier = Modifier.testTag("PDP_COUNTDOWN_TIMER_MAIN_TEXT"),
                    color = LocalThemeColors.current.textPrimary
                )

                // The string is shown exactly as the caller formatted it.
                StyledText(
                    text = countdownTime,
                    style = LocalThemeShapes.current.highlight,
                    modifier = Modifier.testTag("PDP_COUNTDOWN_TIMER_VALUE"),
                    color = LocalThemeColors.current.textPrimary
                )
            }
        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            StyledText(
                text = stringResource(R.string.delivery_countdown_small_print),
                style = LocalThemeShapes.current.body,
                modifier = Modifier.testTag("PDP_COUNTDOWN_TIMER_STOCK_MESSAGE"),
                color = LocalThemeColors.current.textSecondary
            )

            // Only this line is clickable. A tap calls onTermsClicked directly.
            StyledText(
                text = stringResource(R.string.delivery_countdown_exceptions_and_terms),
                style = LocalThemeShapes.current.body,
                modifier = Modifier
                    .clickable(onClick = onTermsClicked)
                    .testTag("PDP_COUNTDOWN_TIMER_TERMS_LINK"),
                color = LocalThemeColors.current.textPrimary,
                textDecoration = TextDecoration.Underline
            )
        }

        // The divider sits outside the padded inner blocks, so it spans the full width.
        HorizontalDivider(
            color = LocalThemeColors.current.divider
        )
    }
}
