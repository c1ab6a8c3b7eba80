/*
 * Callback that asks the search view model's retry handler to retry.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel

class RetryAction(
    private val receiver: SearchViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.retryHandler.retry()
    }
}
