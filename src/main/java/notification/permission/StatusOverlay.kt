/*
 * Shows a themed dialog while the handler's alert flow holds a value, and nothing while it holds
 * null. The alert supplies the title and body. Continue opens the browser for external alerts and
 * confirms the rest. Cancel dismisses.
 */
package notification.permission

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.alert.AlertData as AlertConfig
import app.alert.AlertHandler
import app.theme.ThemeUtils

@Composable
fun showStatusOverlay(alertHandler: AlertHandler) {
    // Each new value emitted by the flow recomposes this function, so setting the flow to null
    // removes the dialog.
    val alert: AlertConfig? by alertHandler.alertFlow.collectAsState()
    val context = LocalContext.current
    alert?.let {
        val containerColor = ThemeUtils.LocalPalette.current.surfaceBackground
        val contentColor = ThemeUtils.LocalPalette.current.primaryText
        // Keyed on the handler, so recompositions reuse the same lambda until a different handler
        // is passed in.
        val dismiss = remember(alertHandler) {
            { alertHandler.confirm() }
        }
        // A back press or an outside tap runs confirm rather than dismiss. For an external alert
        // it therefore confirms without opening the browser.
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { StatusOverlayConfirmButton(it, alertHandler, context) },
            dismissButton = { StatusOverlayDismissButton(alertHandler) },
            title = { StatusOverlayTitle(it) },
            text = { StatusOverlayText(it) },
            containerColor = containerColor,
            titleContentColor = contentColor,
            textContentColor = contentColor
        )
    }
}

/** Continue: a link for the native browser opens there, any other in the app's web view. */
@Composable
private fun StatusOverlayConfirmButton(alert: AlertConfig, alertHandler: AlertHandler, context: Context) {
    TextButton(onClick = { if (alert.isExternal) alertHandler.openInBrowser(context) else alertHandler.confirm() }) { Text("Continue") }
}

@Composable
private fun StatusOverlayDismissButton(alertHandler: AlertHandler) {
    // Cancel is the only control that calls dismiss on the handler.
    TextButton(onClick = { alertHandler.dismiss() }) { Text("Cancel") }
}

@Composable
private fun StatusOverlayTitle(alert: AlertConfig) = Text(alert.title)

@Composable
private fun StatusOverlayText(alert: AlertConfig) = Text(alert.message)
