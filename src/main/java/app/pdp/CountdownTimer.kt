package app.pdp

import app.pdp.state.PdpState
import kotlinx.coroutines.flow.StateFlow

/**
 * The PDP's delivery countdown: the timer shown for the current style, loaded by item number.
 */
interface CountdownTimer {
    fun getTimersState(): StateFlow<PdpState.CountdownTimer?>

    suspend fun loadCountdownTimerData(itemNumber: String)

    /** Clears the shown timer while another style loads. */
    fun setLoadingState()
}
