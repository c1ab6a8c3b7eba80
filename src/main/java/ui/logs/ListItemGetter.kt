/*
 * Supplies each row's content type for the list by reading the entry at the index, then returns
 * null.
 */
package ui.logs

import logstore.LogEntry

class ListItemGetter(
    private val logsProvider: List<LogEntry>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = logsProvider[index]
        return null
    }
}
