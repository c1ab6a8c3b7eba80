/*
 * Picks by caseId what to draw for an argument. Case 0 draws nothing, and any other case shows the
 * argument as a snackbar through AlertSnackbar.
 */
package app.favourites4

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chip.AlertSnackbar

class FavouritesRowContent(
    private val caseId: Int
) {
    @Composable
    operator fun invoke(
        argument: Any?,
    ) {
        // For non-zero cases the argument must be SnackbarData, or the cast throws
        // ClassCastException.
        when (caseId) {
            0 -> Unit

            else -> AlertSnackbar.showSnackbar(
                argument as SnackbarData,
                Modifier
            )
        }
    }
}
