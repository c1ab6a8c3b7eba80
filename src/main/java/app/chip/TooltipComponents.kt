/*
 * Wraps content in Material 3 tooltip boxes whose visibility is controlled by the caller.
 * TooltipWithBody shows a rich tooltip with a title and body if showTooltip is true on first
 * composition. It then calls onDismiss whenever the tooltip later becomes hidden, including when
 * the user taps the tooltip itself. TooltipTrigger shows or hides a plain tooltip each time
 * enabled changes and reports every visibility value through onVisibilityChange. Both use
 * persistent tooltip state, so a tooltip stays up until it is dismissed instead of timing out.
 */
@file:JvmName("TooltipComponents")

package app.chip

import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.drop

val DefaultSpacing = 10f

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipWithBody(
    title: String,
    tooltipBody: String,
    showTooltip: Boolean,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    val tooltipState = rememberTooltipState(isPersistent = true)

    // Keyed on the remembered state, so this runs once; a later change of showTooltip to true does
    // not show the tooltip again.
    LaunchedEffect(tooltipState) {
        if (showTooltip) tooltipState.show()
    }
    // Reports the tooltip being closed after it was shown
    LaunchedEffect(tooltipState) {
        // drop(1) skips the initial hidden value, so onDismiss does not fire at start: false
        // (skipped), then true, then false calls onDismiss once.
        snapshotFlow { tooltipState.isVisible }.drop(1).collect { visible ->
            if (!visible) onDismiss()
        }
    }
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            RichTooltip(
                modifier = Modifier.clickable { tooltipState.dismiss() },
                title = { Text(title) }
            ) {
                Text(tooltipBody)
            }
        },
        state = tooltipState,
        modifier = modifier
    ) {
        content()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipTrigger(
    tooltip: @Composable () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onVisibilityChange: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    val tooltipState = rememberTooltipState(isPersistent = true)

    // Restarts on every change of enabled, so the caller drives both showing and hiding.
    LaunchedEffect(enabled) {
        if (enabled) tooltipState.show() else tooltipState.dismiss()
    }
    LaunchedEffect(tooltipState) {
        // There is no drop here, so the initial hidden value is reported too, followed by each
        // later change.
        snapshotFlow { tooltipState.isVisible }.collect { visible ->
            onVisibilityChange(visible)
        }
    }
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            PlainTooltip {
                tooltip()
            }
        },
        state = tooltipState,
        modifier = modifier
    ) {
        content()
    }
}
