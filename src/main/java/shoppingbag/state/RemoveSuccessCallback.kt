package shoppingbag.state

import app.snackbar.SnackbarType
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel

/** A saved item was removed: the snackbar names it. */
class RemoveSuccessCallback(private val viewModel: SaveForLaterViewModel, private val title: String) : () -> Unit {
    override fun invoke() {
        viewModel.updateSnackBarState(listOf(title), SnackbarType.INFORMATION)
    }
}
