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
        onItemClick(log)
        // The selector's result is not used: every item gets the key 0L.
        return 0L
    }
}
