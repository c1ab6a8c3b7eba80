package app.pdp

import app.pdp.state2.AvailabilityState
import kotlinx.coroutines.flow.StateFlow

/**
 * The PDP's delivery countdown: the timer shown for the current style, loaded by item number.
 */
interface CountdownTimer {
    fun getTimersState(): StateFlow<AvailabilityState>

    suspend fun loadCountdownTimerData(itemNumber: String)

    /** Clears the shown timer while another style loads. */
    fun setLoadingState()
}
