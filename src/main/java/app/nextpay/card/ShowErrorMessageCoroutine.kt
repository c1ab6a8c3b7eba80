/*
 * Asks the repository to show an error dialog with localized title and button text; confirming
 * calls getCardInfo, which restarts the load from Loading.
 */
package app.nextpay.card

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import uk.co.welnevio.android.R

class ShowErrorMessageCoroutine(private val viewModel: CardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository.showDialog(
            title = viewModel.getApplication<Application>().getString(R.string.nextpay_error_ui_message),
            confirmButtonText = viewModel.getApplication<Application>().getString(R.string.nextpay_error_ui_action_label),
            onConfirm = { viewModel.getCardInfo() }
        )
    }
}
