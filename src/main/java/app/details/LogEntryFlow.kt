/*
 * Adapts an upstream of entry lists so that each list collected yields the entry matching the view
 * model's ID, or null.
 */
package app.details

import app.networklog.NetworkLogEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogEntryFlow(
    val upstream: w00.k0_2<List<NetworkLogEntry>>,
    val viewModel: NetworkRequestDetailsViewModel
) : Flow<NetworkLogEntry?> {
    override suspend fun collect(collector: FlowCollector<NetworkLogEntry?>) {
        upstream.collect(LogEntryFilteringCollector(collector, viewModel))
    }
}
