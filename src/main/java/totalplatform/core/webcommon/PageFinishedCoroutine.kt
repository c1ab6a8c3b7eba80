/*
 * Runs after a page finishes loading. It reports analytics for the page, stops the two readiness
 * timers on the first load, and then either completes normal page handling or starts a pending
 * deeplink request through state.
 */
package totalplatform.core.webcommon

import kotlinx.coroutines.flow.update

class PageFinishedCoroutine(
    private val model: WebViewModel,
    private val savedModel: String,
    private val savedDeeplink: String
) {

    suspend fun invoke() {
        model.processForPageForAnalytics(savedModel, savedDeeplink)
        // initialLoad is cleared here, so the readiness timers are stopped only once.
        if (model.initialLoad) {
            model.initialLoad = false
            model.stopTimer(model.getWebViewReadyTimerKey())
            model.stopTimer(model.getContentReadyTimerKey())
        }
        val deeplink = model.pendingDeeplink
        // Cleared before use, so each deeplink is followed at most once.
        model.pendingDeeplink = null

        if (deeplink == null || model.ignoreRedirect(deeplink)) {
            model.handlePageLoadFinished(savedModel)
        } else {
            val headers = model.getConfig().getHeaders()
            val request = model.createDeeplinkRequest(deeplink, headers)
            // The deeplink request is published in state with loading on, and
            // handlePageLoadFinished is not called.
            model._state.update { it.copy(isLoading = true, currentRequest = request) }
        }
    }
}
