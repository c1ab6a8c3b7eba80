/*
 * Retry settings; DEFAULT makes one attempt at a 1000 interval with no exponential delay.
 */
package app.network3

data class RetryStrategy(
    val interval: Long = 1000,
    val attempts: Int,
    val exponentialDelay: Boolean
) {

    companion object {
        val DEFAULT = RetryStrategy(
            interval = 1000,
            attempts = 1,
            exponentialDelay = false
        )
    }
}
