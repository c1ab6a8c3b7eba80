/*
 * Shows a full-height panel that slides in from one side inside a full-screen dialog, and slides
 * it out again before the dialog goes away. sidePanel holds a shown flag and a dismiss callback.
 * Once the dialog is composed, an effect sets the flag to true, which plays AnimatedVisibility's
 * enter slide. A back press, a tap beside the panel, or a call to the close callback given to the
 * content all run dismiss: it clears the flag, waits 300 ms for the exit slide, then calls
 * onDismissRequest. contentPanel sizes the panel, pins it to the end edge and takes taps on it.
 */
@file:JvmName("ConsentScreensKt")

package app.chip

import android.annotation.SuppressLint
import app.theme.ThemeDimens
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun contentPanel(onClose: () -> Unit, isWide: Boolean, color: Color, content: @Composable (() -> Unit) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // Because fillMaxWidth keeps its result within this minimum, the panel is never narrower
        // than 400dp when the window allows it. For example, a wide panel on a 1200dp window gets
        // 396dp from the fraction, which is raised to 400dp.
        val widthModifier = Modifier.defaultMinSize(minWidth = 400.dp)
        val widthFraction = when (isWide) {
            true -> 0.33F
            false -> 0.5F
        }
        val sizeModifier = widthModifier.fillMaxWidth(widthFraction).fillMaxHeight(1.0F)
        // End follows the layout direction that sidePanel provides, so the panel sits on the right
        // for Ltr and on the left for Rtl.
        val alignment = Alignment.CenterEnd
        // Taps on the panel are taken, with no ripple, so they never reach the dismissing background.
        val clickableModifier = sizeModifier.align(alignment).clickable(remember { MutableInteractionSource() }, null) {}
        val cornerRadius = ThemeDimens.cornerRadius
        // Only the start-side corners are rounded; the content gets the close callback.
        Surface(clickableModifier, RoundedCornerShape(cornerRadius, 0.dp, 0.dp, cornerRadius), color) { content(onClose) }
    }
}

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun sidePanel(
    modifier: Modifier,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    side: LayoutDirection,
    isWide: Boolean,
    color: Color,
    content: @Composable (() -> Unit) -> Unit,
) {
    // Nothing is emitted while visible is false.
    if (visible) {
        // The flag starts false so AnimatedVisibility first sees it hidden, and the later change
        // to true plays the enter slide.
        val shownState = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        val dismiss: () -> Unit = remember(coroutineScope, onDismissRequest) {
            // Recreated only when the scope or onDismissRequest changes; the panel slides out
            // before the dialog is dismissed.
            { coroutineScope.launch { shownState.value = false; delay(300); onDismissRequest() } }
        }
        // Clicking outside does not close the dialog directly. Outside taps and back presses go
        // through dismiss, so the exit slide plays first. Without the platform default width, the
        // dialog can fill the window.
        Dialog(dismiss, DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false, decorFitsSystemWindows = false)) {
            // The panel slides in from the end of the given side once shown; a tap beside it dismisses.
            LaunchedEffect(Unit) { shownState.value = true }
            CompositionLocalProvider(LocalLayoutDirection provides side) {
                Box(modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null, onClick = dismiss)) {
                    // The slide offset is the panel's full width. For a 400px panel, Ltr starts
                    // and ends at +400 (off the right edge) and Rtl at -400.
                    val edge = if (side == LayoutDirection.Ltr) 1 else -1
                    AnimatedVisibility(shownState.value, enter = slideInHorizontally { it * edge }, exit = slideOutHorizontally { it * edge }) {
                        // The content's close callback is dismiss, so closing from inside the
                        // panel also animates.
                        contentPanel(dismiss, isWide, color, content)
                    }
                }
            }
        }
    }
}
