package app.pdp

import app.pdp.state2.AvailabilityState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pdp.repo.CountdownTimerRepository
import java.time.Duration
import java.time.Instant

/**
 * The PDP's delivery countdown from the countdown-timer service: when timers run and the item's
 * timer asks for its banner, the time left until its end (hours, minutes, seconds) shows.
 */
class CountdownTimerDelegate(
    private val repository: CountdownTimerRepository,
    private val now: () -> Instant = Instant::now,
) : CountdownTimer {
    private val timersState = MutableStateFlow<AvailabilityState>(AvailabilityState.Idle)

    override fun getTimersState(): StateFlow<AvailabilityState> = timersState.asStateFlow()

    override suspend fun loadCountdownTimerData(itemNumber: String) {
        timersState.value = AvailabilityState.Loading
        if (!repository.fetchAll()) {
            timersState.value = AvailabilityState.Idle
            return
        }
        val timer = repository.fetchByCode(itemNumber).getOrNull()
        val left = timer?.takeIf { it.showBanner.toBoolean() }
            ?.let { runCatching { Duration.between(now(), Instant.parse(it.endInUtc)) }.getOrNull() }
        timersState.value = if (left == null || left.isNegative || left.isZero) {
            AvailabilityState.Idle
        } else {
            AvailabilityState.Available("%02d:%02d:%02d".format(left.toHours(), left.toMinutesPart(), left.toSecondsPart()))
        }
    }

    override fun setLoadingState() {
        timersState.value = AvailabilityState.Loading
    }
}
