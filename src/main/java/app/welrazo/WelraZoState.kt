/*
 * Holds the sale event state shared across the app as three StateFlows: the schedule, the active
 * slot and the preview session. Each flow has a setter and a read-only view for collectors.
 * Setters replace the value outright. As with any StateFlow, collectors are notified only when the
 * new value differs from the current one.
 */
package app.welrazo

import app.config3.ScheduledEvent
import app.welrazo.store.WelraZoSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object WelraZoState {
    private val _schedule = MutableStateFlow<ScheduledEvent?>(null)

    // Emits the sale event schedule
    fun getSessionFlow() = _schedule.asStateFlow()
    fun setSchedule(schedule: ScheduledEvent?) {
        _schedule.value = schedule
    }

    /**
     * Reads the schedule flow's current value, not the preview session held in _preview.
     */
    val currentSession get() = _schedule.value

    /**
     * Starts at NO_ACTIVE_SLOT, the same value that WelraZo.clearAll restores.
     */
    private val _activeSlot = MutableStateFlow(WelraZoSlot.NO_ACTIVE_SLOT)
    fun getActiveSlotFlow() = _activeSlot.asStateFlow()
    val isNoActiveSlot get() = _activeSlot.value == WelraZoSlot.NO_ACTIVE_SLOT
    val isPreviewSlotActive get() = _activeSlot.value == WelraZoSlot.ACTIVE_PREVIEW_SLOT
    val isShoppingSlotActive get() = _activeSlot.value == WelraZoSlot.ACTIVE_SHOPPING_SLOT

    fun setActiveSlot(status: WelraZoSlot) {
        _activeSlot.value = status
    }

    // Sale Event Preview state
    private val _preview = MutableStateFlow(WelraZoSession.createEmpty())
    fun getUserSessionFlow() = _preview.asStateFlow()

    /**
     * Synchronously writes the preview state.
     */
    fun setUserSession(session: WelraZoSession) {
        _preview.value = session
    }
}
