/*
 * Wraps an event JSON and session metrics as a suspend block on a coroutine scope, so launching it
 * hands both to the context's dispatcher as a plain (untimed) event.
 */
package app.task

import app.metrics.SessionInformationMetrics
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class DispatchNativeEventContinuation(
    val context: NativeEventContext,
    val jsonObject: JSONObject,
    val sessionInfoMetrics: SessionInformationMetrics
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.dispatcher.dispatchEvent(
            eventJson = jsonObject,
            configMetrics = sessionInfoMetrics
        )
    }
}
