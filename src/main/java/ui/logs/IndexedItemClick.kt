package ui.logs

import logstore.LogEntry

class IndexedItemClick(
    private val onItemClick: (LogEntry) -> Any,
    private val logsProvider: List<LogEntry>
) : (Int) -> Long {
    /**
     * Used as the per-item key selector; the index must lie within logsProvider.
     */
    override fun invoke(index: Int): Long {
        val log = logsProvider[index]
        // The key is the selector's result, the entry's id.
        return onItemClick(log) as Long
    }
}
