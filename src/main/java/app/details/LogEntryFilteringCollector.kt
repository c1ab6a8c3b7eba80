package app.details

import app.networklog.NetworkLogEntry
import kotlinx.coroutines.flow.FlowCollector

// Emits the entry whose ID matches the view model's log entry ID, or null if none does.
class LogEntryFilteringCollector(
    val downstream: FlowCollector<NetworkLogEntry?>,
    val viewModel: NetworkRequestDetailsViewModel
) : FlowCollector<List<NetworkLogEntry>> {
    /**
     * Lists without the ID yield null; with duplicate IDs the first match wins.
     */
    override suspend fun emit(value: List<NetworkLogEntry>) {
        downstream.emit(value.firstOrNull { it.id == viewModel.logEntryId })
    }
}
