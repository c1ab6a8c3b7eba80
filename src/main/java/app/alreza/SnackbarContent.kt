/*
 * Returns the content lambda for a snackbar host: each message is shown with the app's alert
 * snackbar, and navigation-bar insets padding is added only when applyInsetsPadding is true.
 */
package app.alreza

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chip.showSnackbar as AlertSnackbar

internal fun snackbarContent(applyInsetsPadding: Boolean): @Composable (SnackbarData) -> Unit = { snackbarData ->
    AlertSnackbar(snackbarData, if (applyInsetsPadding) Modifier.navigationBarsPadding() else Modifier)
}
