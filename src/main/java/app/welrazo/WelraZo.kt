/*
 * Looks up the scheduled sale event through shoppingAgent and publishes the schedule, plus whether
 * the current time falls inside one of its slots, into WelraZoState. Lookups are started in two
 * ways: once at construction, a collector on the account id state, and later an optional
 * once-a-minute polling loop. Both run in the same scope, and both only proceed while the feature
 * flag is on and an account id is present. The preview session and caches are handled by direct
 * delegation to previewAgent and shoppingAgent. cancelScope ends the collector and any polling
 * together.
 */
package app.welrazo

import app.evvoro.api.FeatureFlags
import app.logging.AppLogger
import app.welrazo.store.WelraZoSession
import app.solrorel.ScheduledEventSource
import app.solrorel.SessionRepository
import app.session.AppSessionStateProvider
import java.util.concurrent.TimeUnit
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WelraZo(
    private val shoppingAgent: ScheduledEventSource,
    private val previewAgent: SessionRepository,
    private val configStore: FeatureFlags,
    private val appSessionMonitor: AppSessionStateProvider
) : WelraZoAgent {

    /**
     * SupervisorJob keeps a failure in the account collector or the polling loop from cancelling
     * the other; all work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Set only by startEventLookupPolling and cleared by stopPolling; null means no loop has been
     * started since the last stop.
     */
    private var pollingJob: Job? = null

    init {
        scope.launch {
            appSessionMonitor.customerAccountIdState()
                .collect {
                    // Each non-blank account id emitted triggers a cached lookup (ignoreCache =
                    // false); blank ids are ignored and leave WelraZoState unchanged.
                    if (it.isNotBlank()) {
                        getScheduledEvent(false)
                    }
                }
        }
    }

    override fun cancelScope() {
        // Cancels the account collector and any polling job at once; pollingJob is not reset here.
        scope.cancel()
    }

    override fun hidePreview() {
        // Delegates only to previewAgent.setSessionCookies; WelraZoState is not touched.
        previewAgent.setSessionCookies()
    }

    override fun showShopping() {
        // Only the preview agent's session is cleared; WelraZoState keeps its slot and schedule.
        previewAgent.clearSession()
    }

    override fun clearAll() {
        // All three WelraZoState flows return to their initial values before the agents' session
        // and event cache are dropped.
        WelraZoState.setSchedule(null)
        WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
        WelraZoState.setUserSession(WelraZoSession.createEmpty())

        previewAgent.clearSession()
        shoppingAgent.clearCache()
    }

    override suspend fun getWelraZoSession(): WelraZoSession {
        val session = previewAgent.getSaleSession()
        // The fetched session is published before it is returned, so flow collectors and the
        // caller see the same value.
        WelraZoState.setUserSession(session)
        return session
    }


    override fun stopPolling() {
        pollingJob?.cancel()
        // Reset so that a later startEventLookupPolling passes its guard and launches a fresh
        // loop.
        pollingJob = null
    }

    @OptIn(ExperimentalTime::class)
    override suspend fun getScheduledEvent(ignoreCache: Boolean) {
        val serviceEnabled = configStore.getBoolean("app.saleeventservice.is-enabled", false)
        val hasAccountId = appSessionMonitor.customerAccountIdState().value.isNotBlank()

        // Both gates return before touching WelraZoState, so the previous schedule and slot stay
        // published. With the flag unset, the default false turns lookups off.
        if (!serviceEnabled || !hasAccountId) return


        val result = shoppingAgent.getScheduledEvent(ignoreCache)

        if (result.isSuccess) {
            val event = result.getOrNull()
            if (event != null) {
                WelraZoState.setSchedule(event)

                if (event.slots.isNotEmpty()) {
                    // Shopping is active while the current time lies inside a slot, otherwise preview
                    val now = Clock.System.now()
                    val activeSlotIndex = event.slots.indexOfFirst { slot ->
                        now >= slot.dateRange.start && now < slot.dateRange.end
                    }

                    val activeSlot = if (activeSlotIndex != -1) {
                        WelraZoSlot.ACTIVE_SHOPPING_SLOT
                    } else {
                        WelraZoSlot.ACTIVE_PREVIEW_SLOT
                    }

                    WelraZoState.setActiveSlot(activeSlot)
                } else {
                    // With an empty slot list the schedule is still published, but no slot is
                    // marked active.
                    WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
                }
            } else {
                WelraZoState.setSchedule(null)
                WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
            }
        }

        // A Result is either success or failure, so this block runs only when the success branch
        // above did not.
        if (result.exceptionOrNull() != null) {
            WelraZoState.setSchedule(null)
            WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
        }
    }

    override fun startEventLookupPolling() {
        // Prevents a second concurrent loop; a finished or cancelled job is replaced.
        if (pollingJob?.isActive == true) return
        pollingJob = scope.launch {
            while (isActive) {
                try {
                    // The first lookup runs immediately, and then the loop waits 60,000 ms between
                    // lookups.
                    getScheduledEvent(false)
                    delay(TimeUnit.MINUTES.toMillis(1))
                } catch (e: CancellationException) {
                    AppLogger.tag("WelraZo")
                    AppLogger.d("Polling cancelled")
                    throw e
                } catch (e: Exception) {
                    // Other failures are ignored and polling goes on
                }
            }
        }
    }

    /**
     * Only the cache is dropped. WelraZoState keeps its values until the next lookup.
     */
    override fun hideShopping() {
        shoppingAgent.clearCache()
    }
}
