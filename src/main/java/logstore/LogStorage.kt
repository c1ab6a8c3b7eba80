package logstore

import kotlinx.coroutines.flow.Flow

/**
 * The store the log detail screen reads its entry from, by the entry's id.
 */
interface LogStorage {
    fun observe(id: Long): Flow<LogEntry?>
}
