package app.prefs2

import android.content.Context
import app.network.request.RequestType
import app.util.NavigationRepository

/**
 * Stores request start times keyed by request type and token, and tells whether a stored
 * start time is still valid.
 */
class RequestTokenStore(context: Context, name:String):PreferencesStore(context, name){
    fun saveRequestToken(startField:Long?, requestType: RequestType, token: String) {
        // Key is "<type name>|<token>"; a null start time writes nothing and leaves any old value.
        writeValue(startField, "${requestType.name}|${token}")
    }

    fun isRequestTokenValid(requestType: RequestType, token: String) =
        readValue("${requestType.name}|${token}").let { it2 ->
            val startTime = it2 as? Long
            when (startTime) {
                null -> false
                else -> NavigationRepository.isValidTimestamp(startTime)
            }
        }
}
