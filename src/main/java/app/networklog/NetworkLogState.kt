/*
 * Shares network log entries across the process: a mutable flow, its read-only view, and an
 * insertion-ordered map keyed by string.
 */
package app.networklog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object NetworkLogState {
  @JvmField
  val mutableLogs: MutableStateFlow<List<NetworkLogEntry>> = MutableStateFlow(emptyList())

  /**
   * Read-only view of the same flow.
   */
  @JvmField
  val logs: StateFlow<List<NetworkLogEntry>> = mutableLogs.asStateFlow()

  @JvmField
  val cache: LinkedHashMap<String, NetworkLogEntry> = LinkedHashMap()
}
