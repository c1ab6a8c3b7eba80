package shoppingbag.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Shows [state]'s texts (one line each) in a snackbar while it has any; once the snackbar is gone,
 * [onDismissed] gets the text and the action label it showed.
 */
@Composable
fun InfoSnackBar(state: SnackBarState, onDismissed: (String, String?) -> Unit) {
    val hostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    LaunchedEffect(state) {
        if (state.subtexts.isEmpty()) return@LaunchedEffect
        val text = state.subtexts.joinToString("\n") {
            when (it) {
                is BagText.ResourceType -> context.getString(it.resource)
                is BagText.StringType -> it.text
            }
        }
        val label = state.actionLabel?.let { context.getString(it) }
        hostState.showSnackbar(text, label, withDismissAction = true)
        onDismissed(text, label)
    }
    SnackbarHost(hostState)
}
