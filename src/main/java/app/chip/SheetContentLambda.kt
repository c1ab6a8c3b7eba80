/*
 * Draws a sheet anchored to the end edge over a full-size backdrop that catches taps. The sheet
 * slides in from that edge after the first composition and slides out when the shared visible flag
 * turns false. The caller owns the MutableState, and this composable only ever sets it to true, so
 * resetting it to false is left to the dismiss path.
 */
package app.chip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun SideSheetContent(
    modifier: Modifier,
    onDismiss: () -> Unit,
    layoutDirection: LayoutDirection,
    visibleState: MutableState<Boolean>,
    isLandscape: Boolean,
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        // Remembered so the backdrop click keeps one interaction source across recompositions.
        // With indication null, tapping the backdrop shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Tapping outside the sheet dismisses it
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onDismiss() }
                )
        )
        // Offsets of the full sheet width keep it off the end edge. For a 400 px wide sheet it
        // starts at x = +400 in left-to-right layouts and -400 in right-to-left ones, and it
        // leaves the same way; both moves take 300 ms.
        AnimatedVisibility(
            visible = visibleState.value,
            modifier = Modifier.align(Alignment.CenterEnd),
            enter = slideInHorizontally(
                initialOffsetX = { fullWidth ->
                    if (layoutDirection == LayoutDirection.Ltr) fullWidth else -fullWidth
                },
                animationSpec = tween(durationMillis = 300)
            ),
            exit = slideOutHorizontally(
                targetOffsetX = { fullWidth ->
                    if (layoutDirection == LayoutDirection.Ltr) fullWidth else -fullWidth
                },
                animationSpec = tween(durationMillis = 300)
            )
        ) {
            // The sheet fills the height and takes its width from its content.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(backgroundColor)
            ) {
                content()
            }
        }
    }
    // visibleState starts false, so this one-time effect flips it after the first composition.
    // AnimatedVisibility then sees a false-to-true change and plays the enter slide; starting at
    // true would show the sheet without the slide.
    LaunchedEffect(Unit) {
        visibleState.value = true
    }
}
