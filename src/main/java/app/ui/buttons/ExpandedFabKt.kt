/*
 * Draws a floating action button whose shadow elevation follows the button's live press, hover and
 * focus state. ExpandedFloatingActionButton passes its arguments through FabContainer, which fixes
 * a 56 by 56 dp minimum size, to AnimatedFab. AnimatedFab shares one interaction source between
 * the Surface, which emits the events, and a collector that keeps a list of active interactions.
 * The collector hands the newest active interaction to the elevation animator, and the animator's
 * current value becomes the Surface's shadow. animateFabElevation separately chooses a tween for
 * moving into or out of an interaction, or jumps straight to the target.
 */
package app.ui.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// --- Animation constants ---
val defaultSpec = TweenSpec<Dp>(durationMillis = 120, easing = FastOutSlowInEasing)
/**
 * Used when leaving a press, drag or focus; it has the same curve as hoveredSpec but lasts 150 ms
 * instead of 120.
 */
val pressedSpec = TweenSpec<Dp>(durationMillis = 150, easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f))
/**
 * Used only when leaving a hover.
 */
val hoveredSpec = TweenSpec<Dp>(durationMillis = 120, easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f))

// --- Animate FAB elevation ---
// Picks a spec for the interaction being entered (or else left); snaps when none applies.
suspend fun animateFabElevation(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Float,
    from: Interaction?,
    to: Interaction?
) {
    // The entered interaction wins whenever it is non-null: to = Hover and from = Press gives
    // defaultSpec. Only when to is null does from matter, so from = Hover gives hoveredSpec. A
    // non-null to of any other type gives null even when from is set.
    val spec = when {
        to != null -> when (to) {
            is PressInteraction.Press,
            is DragInteraction.Start,
            is HoverInteraction.Enter,
            is FocusInteraction.Focus -> defaultSpec
            else -> null
        }
        from != null -> when (from) {
            is PressInteraction.Press -> pressedSpec
            is DragInteraction.Start -> pressedSpec
            is HoverInteraction.Enter -> hoveredSpec
            is FocusInteraction.Focus -> pressedSpec
            else -> null
        }
        else -> null
    }

    // The raw float is read as a dp value, so 6f becomes 6.dp.
    val dpTarget = Dp(target)
    if (spec != null) {
        // Type-safe animate using Dp
        animatable.animateTo(dpTarget, spec)
    } else {
        // With no matching spec, for example both interactions null, the value jumps to the target
        // without animating.
        animatable.snapTo(dpTarget)
    }
}

// --- AnimatedFab composable ---
@Composable
fun AnimatedFab(
    onClick: () -> Unit,
    width: Float,
    height: Float,
    modifier: Modifier,
    shape: Shape,
    keys: Set<Color>,
    contentColor: Color,
    elevation: ElevationValues,
    interactionSource: MutableInteractionSource?,
    content: @Composable () -> Unit
) {
    // A caller-supplied source is used as given. Otherwise a remembered source lives across
    // recompositions, and the same object is handed to the Surface so its events reach the
    // collector below.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val fabModifier = modifier.semantics { role = Role.Button }
    // Only the first color in the set's iteration order is used. An empty set makes first() throw
    // NoSuchElementException.
    val containerColor = keys.first()
    // The animator is rebuilt only when the source changes. Later changes to elevation values
    // reach it through the effect below instead.
    val elevationAnimator = remember(source) {
        TPFloatingActionButtonElevationAnimatable(
            elevation.defaultElevation,
            elevation.pressedElevation,
            elevation.hoveredElevation,
            elevation.focusedElevation
        )
    }

    // Restarts whenever elevation is no longer equal to the previous value, pushing the four new
    // levels into the existing animator.
    LaunchedEffect(elevation) {
        elevationAnimator.updateInitialAndTargetElevation(
            elevation.defaultElevation,
            elevation.pressedElevation,
            elevation.hoveredElevation,
            elevation.focusedElevation
        )
    }

    // Follows the latest active interaction and animates the elevation towards it
    LaunchedEffect(source) {
        // Lives only as long as this effect, so a new source starts with an empty list. Drag
        // events match no branch and are never tracked.
        val interactions = mutableListOf<Interaction>()
        source.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> interactions.add(interaction)
                is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                is FocusInteraction.Focus -> interactions.add(interaction)
                is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
            }
            // The most recently added active interaction wins. Hover then press targets the press;
            // releasing it targets the hover again; an empty list gives null.
            val targetInteraction = interactions.lastOrNull()
            // Each step runs in a child coroutine, so collecting the next interaction is not held
            // up while the elevation animates.
            launch { elevationAnimator.animateElevation(targetInteraction) }
        }
    }

    // Reading the animated value during composition ties the shadow to every frame of the
    // animation.
    val elevVal = elevationAnimator.animatable.value

    // Tonal elevation is pinned to 0, so only the shadow changes with interaction. The Surface
    // handles clicks and reports them through the shared source.
    Surface(
        onClick = onClick,
        modifier = fabModifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        shadowElevation = elevVal,
        interactionSource = source
    ) {
        // These are minimums only, so larger content can make the button bigger.
        Box(
            modifier = Modifier.defaultMinSize(minWidth = width.dp, minHeight = height.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

// --- FAB Container ---
@Composable
fun FabContainer(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    keys: Set<Color>,
    contentColor: Color,
    elevation: ElevationValues,
    interactionSource: MutableInteractionSource?,
    content: @Composable () -> Unit
) {
    // Pins the minimum size at 56 by 56 dp.
    AnimatedFab(
        onClick = onClick,
        width = 56f,
        height = 56f,
        modifier = modifier,
        shape = shape,
        keys = keys,
        contentColor = contentColor,
        elevation = elevation,
        interactionSource = interactionSource,
        content = content
    )
}

// --- Expanded Floating Action Button ---
@Composable
fun ExpandedFloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    shape: Shape,
    keys: Set<Color>,
    contentColor: Color = Color.White,
    elevation: ElevationValues = ElevationValues(6.dp, 4.dp, 6.dp, 8.dp)
) {
    // Passing null makes AnimatedFab create and remember its own interaction source.
    FabContainer(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        keys = keys,
        contentColor = contentColor,
        elevation = elevation,
        interactionSource = null
    ) {
        // The icon shows Close when enabled is true and Add when it is false.
        Icon(
            imageVector = if (enabled) Icons.Filled.Close else Icons.Filled.Add,
            contentDescription = null
        )
    }
}
