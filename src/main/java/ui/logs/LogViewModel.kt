/*
 * Exposes the stored entry for one id as a StateFlow that starts at null. WhileSubscribed keeps
 * the storage observation running only while someone collects it.
 */
package ui.logs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import logstore.LogEntry
import logstore.LogStorage

class LogViewModel(
    logStorage: LogStorage,
    id: Long
) : ViewModel() {

    val uiState: StateFlow<LogEntry?> = logStorage.observe(id)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
}
