/*
 * Shows a Material modal bottom sheet only while visible is true. Once the sheet enters
 * composition, it expands through the sheet state the caller passed in. Dismiss requests go
 * straight to the caller, which decides when visible turns false.
 */
package app.chip

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.screen.isLargeScreen
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    visible: Boolean,
    sheetState: SheetState,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    backgroundColor: Color,
    showDragHandle: Boolean = true
) {
    // Large screens let the sheet use the full width
    val sheetMaxWidth = if (isLargeScreen()) Dp.Unspecified else BottomSheetDefaults.SheetMaxWidth
    // When visible turns false the sheet leaves composition at once, so no closing animation plays
    // unless the caller hides the state first.
    if (visible) {
        // Keyed on Unit, so show() runs once each time the sheet enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            sheetState.show()
        }
        // Swipe gestures are off, so the sheet closes only through onDismissRequest (scrim tap or
        // back) or the caller. The scrim is the theme scrim at half opacity, and window insets are
        // zeroed.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.semantics { isTraversalGroup = true },
            sheetState = sheetState,
            sheetMaxWidth = sheetMaxWidth,
            sheetGesturesEnabled = false,
            containerColor = backgroundColor,
            scrimColor = LocalThemeColors.current.scrim.copy(alpha = 0.5f),
            dragHandle = if (showDragHandle) {
                { BottomSheetDefaults.DragHandle() }
            } else {
                // A null drag handle removes the handle slot entirely.
                null
            },
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            content()
        }
    }
}
