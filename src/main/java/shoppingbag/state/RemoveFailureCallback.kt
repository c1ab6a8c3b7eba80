package shoppingbag.state

import app.snackbar.SnackbarType
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel
import totalplatform.features.shoppingbag.viewmodel.SnackbarActionHandler
import uk.co.welnevio.android.R

/** A saved item could not be removed: the error snackbar offers the same removal again. */
class RemoveFailureCallback(
    private val viewModel: SaveForLaterViewModel,
    private val itemState: SaveForLaterActions,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateSnackBarState(
            listOf(itemState.item.title.orEmpty()),
            SnackbarType.ERROR,
            R.string.try_again_text,
            SnackbarActionHandler.RemoveSaveForLater(itemState),
        )
    }
}
