/*
 * Fetches one page for a request and hands the result to the success or failure callback.
 */
package app.deeplink2

import plp.models.welrazo.WelraZoPlpResponse

class RequestExecutor(
    val request: WelraZoRequest,
    val viewModel: WelraZoPlpViewModel,
    val onFailure: (Throwable) -> Unit,
    val onSuccess: (WelraZoPlpResponse, String) -> Unit,
) {
    suspend fun execute() {
        // The URL is built once, so the success callback receives the exact URL that was fetched.
        val url = request.buildUrl()
        with(
            viewModel
                .repository
                .run {
                    // URLs starting with "http" use fetchSearchPage, and any other URL uses
                    // fetchSearchPageRetry.
                    if (url.startsWith("http")) {
                        fetchSearchPage(url)
                    } else {
                        fetchSearchPageRetry(url)
                    }
                },
        ) {
            getOrNull()?.also {
                onSuccess(it, url)
            }
            exceptionOrNull()?.also {
                onFailure(it)
            }
        }
    }
}
