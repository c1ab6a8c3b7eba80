/*
 * Turns event JSON into dispatch tasks launched on the dispatcher's scope. The timed path writes
 * start time and duration into the JSON, and sets or removes the API-reported flag before
 * launching. The plain path requires both fields to be present already as Int or Long, and drops
 * the event with a debug log otherwise. Both paths wrap the session metrics in a single session
 * attribute and pass a fresh callback, the start time and the JSON to the task.
 */
package app.task

import app.data.FocusEvent
import app.events2.EventRecord
import app.events2.EventThrottler
import app.logging.Logger2
import app.metrics.MetricsCache
import app.metrics.SessionInformationMetrics
import app.serverconfig.ServerConfigDataSource
import app.sink.EventSink
import app.source.DataSource
import app.telemetry.enrichment.SessionAttributes
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.launch
import org.json.JSONObject

class StartupEventDispatcher(
    val startConfig: StartConfig,
    source: DataSource,
    val storage: FocusEvent,
    val configProvider: MetricsCache,
    val scope: y00.d_2,
    val cacheHolder: CacheHolder,
    val preferences: ServerConfigDataSource,
    val sink: EventSink,
    val handler: EventThrottler
) {

    companion object {
        private const val TAG: String = "dtxDispatchingEvents"

        private const val KEY_START_TIME: String = "start_time"
        private const val KEY_DURATION: String = "duration"

        private const val KEY_API_REPORTED: String = "characteristics.is_api_reported"
    }

    /**
     * Lock-free thread-safe queue, so event records can be added and removed from several
     * coroutines at once.
     */
    val queue: ConcurrentLinkedQueue<EventRecord> = ConcurrentLinkedQueue<EventRecord>()

    fun dispatchTimedEvent(
        eventJson: JSONObject,
        elapsedRealTime: Long,
        elapsedFromApplicationStart: Long,
        configMetrics: SessionInformationMetrics,
        isApiReported: Boolean,
        tag: Array<Any>?,
    ) {
        // Add start_time and duration to the event data JSON.
        eventJson.put(KEY_START_TIME, elapsedRealTime)
        // The passed JSON is changed in place, and any existing start_time or duration values are
        // overwritten.
        eventJson.put(KEY_DURATION, elapsedFromApplicationStart)

        // The flag is removed rather than set to false, so a non-API event carries no such key
        // even if the incoming JSON had one.
        if (isApiReported) {
            eventJson.put(KEY_API_REPORTED, true)
        } else {
            eventJson.remove(KEY_API_REPORTED)
        }

        val attributes: List<SessionAttributes> = listOf(SessionAttributes(configMetrics))
        val callback = DispatcherCallback(this, 0)
        scope.launch(
            block = DispatchEventTask(
                this,
                eventJson,
                tag,
                elapsedRealTime,
                callback,
                attributes,
            )
        )
    }

    fun dispatchEvent(
        eventJson: JSONObject,
        configMetrics: SessionInformationMetrics,
    ) {
        val startTimeObj: Any? = eventJson.opt(KEY_START_TIME)
        val durationObj: Any? = eventJson.opt(KEY_DURATION)

        // Example: a start_time of 1500 or 1500L passes, while 1500.0, the string "1500" or a
        // missing key (opt returns null) drops the event.
        if (startTimeObj !is Int && startTimeObj !is Long) {
            Logger2.debug(TAG, "The given JSON event must have a valid start_time! json: $eventJson")
            return
        }
        if (durationObj !is Int && durationObj !is Long) {
            Logger2.debug(TAG, "The given JSON event must have a valid duration! json: $eventJson")
            return
        }

        // The Number cast holds because only Int or Long got past the check; duration is checked
        // but left in the JSON unchanged.
        val elapsedRealTime: Long = (startTimeObj as Number).toLong()
        val attributes: List<SessionAttributes> = listOf(SessionAttributes(configMetrics))
        val callback = DispatcherCallback(this, 0)
        // Unlike the timed path, no tag is passed to the task.
        scope.launch(
            block = DispatchEventTask(
                this,
                eventJson,
                null,
                elapsedRealTime,
                callback,
                attributes,
            )
        )
    }
}
