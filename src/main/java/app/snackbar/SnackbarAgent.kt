/*
 * Shows a snackbar and passes the user's response on to callbacks. showSnackbar picks a host
 * state, wraps the arguments in the SnackbarData subtype that matches the type, and suspends until
 * the snackbar ends. It then calls onAction or onDismiss. The agent's own hostState is used unless
 * a wrapper supplies another, so one agent can show snackbars in different hosts.
 */
package app.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.snackbar2.IconType
import app.snackbar2.SnackbarData

class SnackbarAgent {
    val hostState = SnackbarHostState()

    suspend fun showSnackbar(
        message: String,
        type: SnackbarType,
        hostWrapper: SnackbarHostWrapper? = null,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        withDismissAction: Boolean = true,
        iconType: IconType? = null,
        onAction: () -> Unit = {},
        onDismiss: () -> Unit = {},
        tabBarShown: Boolean = true
    ) {
        // A null wrapper falls back to the agent's hostState. For example, a screen that passes
        // its own SnackbarHostWrapper shows the snackbar in that host instead.
        val finalHostState = hostWrapper?.snackbarHostState ?: hostState
        // Every type maps to a subtype built from the same six fields in the same order, so only
        // the class differs.
        val snackbarData = when (type) {
            SnackbarType.SUCCESS -> {
                SnackbarData.Success(
                    message,
                    actionLabel,
                    duration,
                    withDismissAction,
                    iconType,
                    tabBarShown
                )
            }

            SnackbarType.ERROR -> {
                SnackbarData.Error(message, actionLabel, duration, withDismissAction, iconType, tabBarShown)
            }

            SnackbarType.INFORMATION -> {
                SnackbarData.Information(
                    message,
                    actionLabel,
                    duration,
                    withDismissAction,
                    iconType,
                    tabBarShown
                )
            }

            SnackbarType.WARNING -> {
                SnackbarData.Warning(message, actionLabel, duration, withDismissAction, iconType,tabBarShown)
            }

            SnackbarType.DEFAULT -> {
                SnackbarData.Default(
                    message,
                    actionLabel,
                    duration,
                    withDismissAction,
                    iconType,
                    tabBarShown
                )
            }
        }
        // This suspends until the snackbar is dismissed or its action is pressed. The host shows
        // one snackbar at a time, so a later call waits for the current one to finish.
        val snackbarActionResult = finalHostState.showSnackbar(
            snackbarData
        )
        // Exactly one callback runs. A timeout and the dismiss action both return Dismissed, so
        // both lead to onDismiss.
        when (snackbarActionResult) {
            SnackbarResult.ActionPerformed -> {
                onAction()
            }

            SnackbarResult.Dismissed -> {
                onDismiss()
            }
        }
    }
}
