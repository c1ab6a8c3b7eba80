/*
 * Adapts CloseAction to the top bar's RowScope actions slot, passing its flags and callback
 * through unchanged.
 */
package app.webview.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.TopAppBarContent(
    showBack: Boolean,
    showClose: Boolean,
    onClose: (Boolean) -> Unit,
) {
    CloseAction(
        showBack = showBack,
        showClose = showClose,
        onClose = onClose,
    )
}
