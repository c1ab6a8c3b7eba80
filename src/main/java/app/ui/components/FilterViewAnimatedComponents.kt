/*
 * Draws animated filter indicators with Compose: a coloured mark that changes between a small
 * round dot and a full-height square-cornered bar, and a status slot that shows a spinner,
 * nothing, or a tick whose scale animates. Both animated pieces follow the same pattern. A
 * remembered Boolean is seeded from the selection, and the animate*AsState values settle on that
 * seed in the first frame. A LaunchedEffect keyed on the remembered state then flips it so the
 * animation plays. Because the state is re-created when its key changes, the flip repeats for each
 * new selection.
 */
package app.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import uk.co.welnevio.android.R

@Composable
fun CircleToBarShapeTransform(selected: FiltersState.FilterSelection, color: Color, height: Int, toggled: Boolean) {
    // With toggled true, Selected starts false (dot) and Unselected starts true (bar), so the flip
    // below animates toward the new selection. With toggled false, Selected stays true (bar) and
    // Unselected stays false (dot), and nothing animates.
    val animatedState = remember(selected) {
        mutableStateOf(
            when (selected) {
                is FiltersState.FilterSelection.SelectedFilter -> toggled.not()
                is FiltersState.FilterSelection.UnselectedFilter -> toggled
            },
        )
    }
    // At 50 percent on a box that is 5 dp wide and 5 dp tall, the corners meet and the mark is a
    // circle; at 0 it is a square-cornered bar.
    val cornerPercentTarget = if (animatedState.value) 0 else 50

    val cornerPercentAnimation = animateValueAsState(
        targetValue = cornerPercentTarget,
        typeConverter = Int.VectorConverter,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing,
        ),
        label = "CornerPercentAnimation",
    )

    // Height moves in 100 ms while corners and padding take 300 ms, so the mark reaches its full
    // height before it finishes reshaping or sliding.
    val heightAnim = animateDpAsState(
        targetValue = if (animatedState.value) height.dp else 5.dp,
        animationSpec = tween(100, easing = FastOutSlowInEasing),
        label = "HeightAnimation",
    )

    val paddingAnim = animateDpAsState(
        targetValue = if (animatedState.value) 0.dp else Dimensions.indicatorStartPadding,
        animationSpec = tween(300, easing = LinearOutSlowInEasing),
        label = "PaddingAnimation",
    )
    // Keyed on the remembered state, so this runs on entry and again whenever the selection changes.
    LaunchedEffect(animatedState) {
        if (toggled) {
            animatedState.value = !animatedState.value
        }
    }

    Box(
        modifier = Modifier
            .padding(start = paddingAnim.value)
            .fillMaxHeight(),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Only the clip produces the rounding; the background is drawn rectangular inside the
        // clipped area.
        Box(
            modifier = Modifier
                .width(5.dp)
                .height(heightAnim.value)
                .clip(RoundedCornerShape(cornerPercentAnimation.value))
                .background(
                    color = color,
                    shape = RectangleShape,
                )
                .align(Alignment.CenterStart),
        )
    }
}

@Composable
internal fun FilterViewState(modifier: Modifier, state: ValueState.SelectionState) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Idle and Hidden render nothing; every other state, Selected included, goes to TickMark.
        when (state) {
            is ValueState.SelectionState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .testTag("plp-loading")
                        .align(Alignment.Center),
                )
            }
            is ValueState.SelectionState.Idle -> {}
            is ValueState.SelectionState.Hidden -> {}
            else -> {
                TickMark(
                    optionSelectionState = state,
                )
            }
        }
    }
}

@Composable
fun TickMark(modifier: Modifier = Modifier, optionSelectionState: ValueState.SelectionState) {
    // The key is the Selected check rather than the state object, so a change between two
    // non-Selected states keeps the same trigger and does not replay the animation.
    val trigger = remember(optionSelectionState is ValueState.SelectionState.Selected) {
        mutableStateOf(optionSelectionState is ValueState.SelectionState.Selected)
    }
    // Traced: Selected seeds true, so the scale first rests at 0 and the flip drives it to 1.3.
    // Any other state seeds false, rests at 1.3 and then shrinks to 0.
    val scaleAnimation = animateFloatAsState(
        targetValue = if (trigger.value) 0f else 1.3f,
        animationSpec = tween(300, easing = FastOutSlowInEasing),
        label = "TickMarkScale",
    )

    // Flipped on entry and on each selection change so the tick scales in when selected and out otherwise
    LaunchedEffect(trigger) {
        trigger.value = trigger.value.not()
    }

    Image(
        painter = painterResource(R.drawable.check_s_default),
        contentDescription = "Tick Mark",
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                scaleX = scaleAnimation.value
                scaleY = scaleAnimation.value
            },
    )
}
