/*
 * Wraps a Ktor retry-delay function so each wait is at least the server's Retry-After value.
 */
package app.cms.ui

import io.ktor.client.plugins.HttpRetryDelayContext
import io.ktor.http.HttpHeaders

class RetryDelayLambda(
    private val delayMillis: HttpRetryDelayContext.(Int) -> Long
) : Function2<HttpRetryDelayContext, Int, Long> {
    override fun invoke(context: HttpRetryDelayContext, attempt: Int): Long {
        // Retry-After is given in seconds.
        val retryAfterMillis =
            context.response?.headers?.get(HttpHeaders.RetryAfter)?.toLongOrNull()?.times(1000)
        // A missing or non-numeric header counts as 0; base 500 ms with Retry-After 2 gives 2000
        // ms.
        return maxOf(delayMillis(context, attempt), retryAfterMillis ?: 0L)
    }
}
