/*
 * Wraps a PeriodicMetricsStorageWorker so that starting it is one suspending invocation.
 */
package app.metrics

import kotlinx.coroutines.CoroutineScope

internal class PeriodicMetricsStartLambda(
    private val metricsWorker: PeriodicMetricsStorageWorker
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        metricsWorker.run()
    }
}
