/*
 * Passes A/B test events from AppControlState.abTestTracking to the analytics service.
 * observeAbTesting starts a collector on this handler's scope, which runs on the given dispatcher.
 * The collector skips null emissions and logs each event name and parameter map before tracking
 * it.
 */
package analytics

import analytics.api.AbTestingObserver

import app.appcontrol.AppControlState
import app.logging.AppLogger

import app.tracking.AnalyticsService

import coroutines.ScopeContexts

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ABTestingAnalyticsHandler(
    @JvmField val collectorSource: Lazy<AnalyticsService>,
    dispatcher: CoroutineDispatcher,
) : AbTestingObserver {

    @JvmField
    val scope = CoroutineScope(dispatcher + ScopeContexts.scopeContext())

    override fun observeAbTesting() {
        scope.launch {
            AppControlState.abTestTracking.collect { event: Pair<String, Map<String, Any>>? ->
                if (event != null) {
                    val (eventName, eventParams) = event
                    val logger = AppLogger
                    logger.tag(TAG)
                    logger.debug("Event name: $eventName, parameters: $eventParams")
                    // Reading collectorSource.value here means the service is first obtained when
                    // the first non-null event arrives, not when the handler is built.
                    collectorSource.value.trackEvent(eventName, eventParams)
                }
            }
        }
    }

    companion object {
        private val TAG: String = "FirebaseABTest"
    }
}
