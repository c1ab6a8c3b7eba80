/*
 * Wraps the saved line a snackbar's retry action would remove again.
 */
package totalplatform.features.shoppingbag.viewmodel

sealed class SnackbarActionHandler {
    data class RemoveSaveForLater(
        val itemState: SaveForLaterActions
    ) : SnackbarActionHandler()
}
