/*
 * Builds a bordered stepper row: a minus button, an animated count and a plus button, with thin
 * separators between them. showNumberStepper holds no count of its own; it derives each button's
 * enabled flag from count and limit, picks a corner shape from the theme's button size, and
 * reports count minus or plus one through onNumberChanged. animateCount swaps the shown number
 * with a transition, and showStepperButton colors a button by its enabled flag before handing
 * drawing and clicks to showWithAction.
 */
package app.chip

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeColors
import app.theme.ThemeDimens
import uk.co.welnevio.android.R
import androidx.compose.ui.platform.testTag

/**
 * Each new count value starts a transition; the transition spec is remembered once per composition
 * and each value is drawn by the shared holder lambda.
 */
@Composable
fun animateCount(count: Int, modifier: Modifier) =
    AnimatedContent(
        targetState = count,
        modifier = modifier,
        transitionSpec = remember { CountAnimationLambda() },
        label = "countAnimation",
        content = ComposableLambdaHolder.lambda
    )

/**
 * The caller owns count and must pass back the value sent to onNumberChanged for the display to
 * change; the new value is count minus or plus one with no bounds check here, so only the enabled
 * flags stop presses.
 */
@Composable
fun showNumberStepper(
    modifier: Modifier,
    count: Int,
    limit: Int,
    animationDuration: Int,
    onNumberChanged: (Int) -> Unit
) {
    // Keyed on count so the derived state is rebuilt whenever count changes; the decrement rule
    // itself lives in DecrementCheck.
    val canDecrement = remember(count) { derivedStateOf(DecrementCheck(count)) }
    // Keyed on both count and limit, so a change to either rebuilds the check and the plus button
    // never reads a stale limit.
    val canIncrement = remember(count, limit) { derivedStateOf(LessThanCheck(count, limit)) }
    // Height of the row and width of each of the three slots, in dp; the shape ratio below is
    // measured against it.
    val frame = 44f
    val size = ThemeDimens.ButtonSize
    // Corner shape follows the theme's corner size relative to the stepper height
    val spec = if (size == 0.dp) {
        RectangleShape
    } else {
        val ratio = size.value / frame
        if (ratio == 0.5f) {
            RoundedCornerShape(50)
        } else if (ratio == 1.0f) {
            CircleShape
        } else {
            RoundedCornerShape(size)
        }
    }
    val one = 1f
    val palette = LocalPalette.current as ThemeColors
    val vertical = Alignment.CenterVertically
    // Border and background use the same shape, and clip keeps the children inside that outline.
    val base = modifier
        .border(one.dp, palette.borderPrimary(), spec)
        .background(palette.backgroundPrimary(), spec)
        .clip(spec)
        .height(frame.dp)
    Row(
        modifier = base,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = vertical
    ) {
        // Sends count - 1; reading canDecrement.value here makes the row recompose when that
        // derived state changes.
        showStepperButton(
            resId = R.drawable.minus_m_default,
            actionText = stringResource(R.string.btn_bag_decrease),
            onAction = { onNumberChanged(count - 1) },
            modifier = Modifier.testTag("NUMBER_STEPPER_MINUS_BTN").width(frame.dp),
            isEnabled = canDecrement.value
        )
        f3.m7_2.b(
            Modifier.padding(vertical = one.dp),
            one.dp,
            palette.borderPrimary()
        )
        // The count slot takes the same width as the buttons, so all three slots line up evenly.
        animateCount(count, Modifier.width(frame.dp))
        f3.m7_2.b(
            Modifier.padding(vertical = one.dp),
            one.dp,
            palette.borderPrimary()
        )
        // Sends count + 1, gated by the check keyed on count and limit.
        showStepperButton(
            resId = R.drawable.plus_m_default,
            actionText = stringResource(R.string.btn_bag_increase),
            onAction = { onNumberChanged(count + 1) },
            modifier = Modifier.testTag("NUMBER_STEPPER_PLUS_BTN").width(frame.dp),
            isEnabled = canIncrement.value
        )
    }
}

/**
 * Maps the enabled flag to a color pair, then delegates drawing and click handling to
 * showWithAction with no snackbar text.
 */
@Composable
fun showStepperButton(
    resId: Int,
    actionText: String,
    onAction: () -> Unit,
    modifier: Modifier,
    isEnabled: Boolean
) {
    val palette = LocalPalette.current as ThemeColors
    // Enabled buttons use the primary icon and background colors, disabled ones the disabled pair;
    // both choices follow the same flag.
    val containerColor = if (isEnabled) {
        palette.iconPrimary()
    } else {
        palette.iconDisabled()
    }
    val contentColor = if (isEnabled) {
        palette.backgroundPrimary()
    } else {
        palette.backgroundDisabled()
    }
    // actionText reaches only the icon content built from resId, while the actionText parameter
    // here stays null.
    showWithAction(
        modifier = modifier,
        snackbarText = null,
        textColor = contentColor,
        actionColor = containerColor,
        actionText = null,
        enabled = isEnabled,
        onAction = onAction,
        content = ComposableLambdaHolder.stepperButtonIcon(resId, actionText)
    )
}
