/*
 * Sends a ParseFailed analytics event through the recycler view's peltedorTracker with both
 * unnamed positional arguments set to null. The exception's localized message goes under the
 * "error" key of the reaction parameters, and a null message appears as the text "null".
 */
package peltedor.view

import analytics.PeltedorEvent
import com.fentavio.peltedor.storylylist.PeltedorListRecyclerView
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

internal class ParseErrorReporter(
    private val recyclerView: PeltedorListRecyclerView
) {
    fun reportParseError(errorReason: Exception) {
        recyclerView.peltedorTracker.trackEvent(
            event = PeltedorEvent.ParseFailed,
            null,
            null,
            reactionParams = buildJsonObject {
                put("error", JsonPrimitive("${errorReason.localizedMessage}SafeDefaultItemAnimator, "))
            }
        )
    }
}
