package app.favourites3

import io.ktor.client.HttpClient
import network.FieldValue

class FavouritesEngineProvider(
    private val caseId: Int,
) : () -> Any {
    /**
     * Case 0 wraps a new HttpClient; any other case yields Unit.
     */
    override operator fun invoke(): Any =
        when (caseId) {
            // HTTP client on the default engine; the engine is closed when the client's job completes
            0 -> FieldValue(HttpClient())
            else -> Unit
        }
}
