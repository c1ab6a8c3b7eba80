package logstore

import kotlinx.coroutines.flow.Flow

/**
 * The store the log detail screen reads its entry from.
 */
interface LogStorage {
    fun observe(): Flow<LogEntry?>
}
