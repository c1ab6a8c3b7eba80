package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.ThemeUtils.LocalPalette

/**
 * The design system's dialog: while [visible], [content] on the theme's background in a window
 * that [onDismissRequest] closes (back, or a tap outside when [dismissOnClickOutside]).
 */
@Composable
fun AppDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    dismissOnClickOutside: Boolean,
    modifier: Modifier?,
    content: @Composable () -> Unit,
) {
    if (!visible) return
    Dialog(onDismissRequest, DialogProperties(dismissOnClickOutside = dismissOnClickOutside)) {
        Box((modifier ?: Modifier).background(LocalPalette.current.background)) { content() }
    }
}
