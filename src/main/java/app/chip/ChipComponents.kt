/*
 * Builds a swipe-to-delete row. DeletableChip stacks a red box holding a delete button at its end
 * edge under the caller's content, and ChipRow shifts that content left by the current drag offset
 * so the button shows through. Drag events snap an Animatable offset that never goes above zero,
 * and with clipToBounds never below minus the reveal width. On release the offset animates fully
 * open or back to closed. The reveal width is the measured box width times the height fraction, so
 * swiping only moves the row once the box has been measured.
 */
package app.chip

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.settings.AppSettings
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.co.welnevio.android.R
import kotlin.math.roundToInt

@Composable
fun ChipRow(offsetX: Int, content: @Composable () -> Unit) {
    // Shifts the content horizontally by offsetX pixels, where negative values move it left and
    // uncover what is drawn behind it.
    Box(
        modifier = Modifier.fillMaxWidth().offset { IntOffset(offsetX, 0) }
    ) {
        content()
    }
}

/**
 * height is a fraction, default 0.2, used both for the reveal width and for the delete button's
 * share of the row width; width is the button's minimum width in dp; clipToBounds is read from
 * AppSettings at each call unless given.
 */
@Composable
fun DeletableChip(
    modifier: Modifier,
    enabled: Boolean = true,
    onDeleteClicked: () -> Unit,
    content: @Composable () -> Unit,
    width: Float = 112f,
    height: Float = 0.2f,
    clipToBounds: Boolean = AppSettings.current.state.value.clipToBounds
) {
    val scope = rememberCoroutineScope()
    // Horizontal offset of the content in pixels: 0 is closed and negative values are open.
    val offsetX = remember { Animatable(0f) }
    val swipeState = remember { MutableStateFlow<SwipeState>(SwipeState.Idle) }
    // Stays IntSize.Zero until the first layout, so revealWidth is 0 and clipped drags cannot move
    // the row before then.
    val sizeState = remember { mutableStateOf(IntSize.Zero) }

    // Closing the row when it is disabled stops a half-swiped row from staying open after its
    // gesture handler is removed.
    LaunchedEffect(enabled) {
        if (!enabled) scope.launch { offsetX.animateTo(0f) }
    }

    Box(
        modifier = modifier.fillMaxSize().then(
            if (enabled) {
                Modifier
                    .background(Color.Red, RectangleShape)
                    .onSizeChanged { sizeState.value = it }
                    .pointerInput(Unit) {
                        // Horizontal swipe reveals the delete button behind the row
                        detectHorizontalDragGestures(
                            onDragEnd = {
                                val revealWidth = sizeState.value.width * height
                                swipeState.value = SwipeState.Idle
                                scope.launch {
                                    // Settles to whichever end is nearer: with a 500 px wide box
                                    // and height 0.2, revealWidth is 100, so release at -60 opens
                                    // to -100 and release at -40 closes to 0.
                                    offsetX.animateTo(if (-offsetX.value > revealWidth / 2) -revealWidth else 0f)
                                }
                            }
                        ) { change, dragAmount ->
                            change.consume()
                            val revealWidth = sizeState.value.width * height
                            // Each drag event adds its delta to the current offset; snapTo follows
                            // the finger without animation lag.
                            val target = offsetX.value + dragAmount
                            scope.launch {
                                // With clipToBounds, -130 is clamped to -100 in the example above;
                                // without it the row may slide any distance left, but never right
                                // of its rest position.
                                offsetX.snapTo(
                                    if (clipToBounds) target.coerceIn(-revealWidth, 0f) else target.coerceAtMost(0f)
                                )
                            }
                        }
                    }
            } else {
                Modifier
            }
        )
    ) {
        // Composed first so ChipRow is drawn on top and hides the button until the row is swiped.
        DeleteButton(
            modifier = Modifier.widthIn(min = width.dp).fillMaxHeight().align(Alignment.CenterEnd),
            size = height,
            onClick = onDeleteClicked
        )
        // Reading offsetX.value here recomposes the row on every snap and animation frame.
        ChipRow(offsetX.value.roundToInt(), content)
    }
}

/**
 * size is a fraction of the width the caller's modifier allows, with the caller's minimum width
 * still applying.
 */
@Composable
fun DeleteButton(modifier: Modifier, size: Float, onClick: () -> Unit) {
    val clicked = remember { mutableStateOf(false) }
    // A null indication means taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxWidth(size)
            .clickable(interactionSource = interactionSource, indication = null) {
                // The remembered flag makes onClick fire at most once while this button stays in
                // the composition, so repeated taps cannot delete twice.
                if (!clicked.value) {
                    clicked.value = true
                    onClick()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        StyledText(
            stringResource(R.string.btn_delete),
            LocalAppTypography.current.label,
            Modifier.testTag("delete_button"),
            Color.White
        )
    }
}
