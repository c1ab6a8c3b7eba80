package app.contingency

import androidx.compose.runtime.Composable
import app.ui.buttons.TopAppBar

/**
 * Composable lambdas shared by the contingency screen.
 */
object ContingencyPreviews {
    /** Shows the top app bar with its default arguments. */
    val previewLambda: @Composable () -> Unit = {
        TopAppBar()
    }
}
