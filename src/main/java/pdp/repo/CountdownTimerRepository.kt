package pdp.repo

import app.pdp.countdown.CountdownTimerResponse

/** The countdown-timer (delivery cut-off) service: whether timers run, and one timer by code. */
interface CountdownTimerRepository {
    suspend fun fetchAll(): Boolean

    suspend fun fetchByCode(cdtCode: String): Result<CountdownTimerResponse>
}
