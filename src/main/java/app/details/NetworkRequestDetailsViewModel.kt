/*
 * Loads one network log entry into a UI state flow and formats its text for display. Construction
 * launches the lookup, which reads NetworkLogState.entries through LogEntryFlow and then either
 * copies the matching entry into mutableUiState or records an error. The response body is stored
 * raw and is formatted only when processAndExpandResponse runs, using whatever rawResponseBody the
 * state holds at that moment.
 */
package app.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.networklog.NetworkLogState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NetworkRequestDetailsViewModel(
    val logEntryId: String?
) : ViewModel() {
    val mutableUiState: MutableStateFlow<NetworkRequestDetailsUiState> =
        MutableStateFlow(NetworkRequestDetailsUiState(logEntryId = logEntryId))
    val uiState: StateFlow<NetworkRequestDetailsUiState> = mutableUiState.asStateFlow()

    init {
        loadLogEntryDetails()
    }

    // Pretty-prints JSON objects and arrays; other content is kept as it is.
    private fun toDisplayableContent(content: String?): DisplayableNetworkContent? {
        // Null, empty or whitespace-only input returns null, so the state holds no content object
        // for it rather than an empty one.
        if (content != null && !content.isBlank()) {
            val pretty: String
            if (!content.isBlank()) {
                pretty = try {
                    val trimmed = content.trim()
                    // Only the trimmed text is parsed, but the raw field keeps the untrimmed
                    // input; for example "  [1,2] " is parsed as [1,2] and printed with two-space
                    // indentation.
                    if (trimmed.startsWith("{", false) && trimmed.endsWith("}", false)) {
                        JSONObject(trimmed).toString(2)
                    } else if (trimmed.startsWith("[", false) && trimmed.endsWith("]", false)) {
                        JSONArray(trimmed).toString(2)
                    } else {
                        content
                    }
                } catch (e: JSONException) {
                    // Text that looks like JSON but fails to parse falls back to the original
                    // string, which then marks the content as not pretty-printed.
                    content
                }
            } else {
                pretty = content
            }
            // The flag only records whether the output differs from the input: a compact object
            // such as {"a":1} gains line breaks and sets it true, while plain text, or JSON whose
            // printed form equals the input, leaves it false.
            return DisplayableNetworkContent(content, pretty, pretty != content)
        }
        return null
    }

    private fun loadLogEntryDetails() {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoadingInitial = true) }
            try {
                // Takes the first lookup result; a missing ID yields null and is reported below.
                // If the upstream ends first, `first` throws and the catch below reports it.
                val entry = LogEntryFlow(w00.k0_2(NetworkLogState.entries), this@NetworkRequestDetailsViewModel)
                    .first()
                // Only the first list the upstream emits is searched, so an entry that appears in
                // a later list is not picked up by this lookup.
                if (entry == null) {
                    mutableUiState.update {
                        it.copy(isLoadingInitial = false, error = "Network log with ID '" + logEntryId + "' not found.")
                    }
                    return@launch
                }
                mutableUiState.update {
                    it.copy(
                        isLoadingInitial = false,
                        url = entry.url,
                        method = entry.method,
                        requestHeaders = toDisplayableContent(entry.requestHeaders),
                        requestBody = toDisplayableContent(entry.requestBody),
                        rawResponseHeaders = entry.responseHeaders,
                        rawResponseBody = entry.responseBody,
                        statusCode = entry.statusCode,
                        durationMs = entry.durationMs,
                        timestamp = entry.timestamp,
                        error = null
                    )
                }
            } catch (e: Exception) {
                // Any Exception thrown during lookup or copying ends loading here; a null message
                // is appended as the text null.
                mutableUiState.update {
                    it.copy(isLoadingInitial = false, error = "Error loading initial details: " + e.message)
                }
            }
        }
    }

    fun processAndExpandResponse() {
        viewModelScope.launch {
            // If this runs before loading has stored the entry, rawResponseBody is still null, so
            // processedResponseBody is set to null while the section is still marked expanded.
            mutableUiState.update { it.copy(isProcessingResponse = true) }
            val processed = toDisplayableContent(mutableUiState.value.rawResponseBody)
            mutableUiState.update {
                it.copy(isProcessingResponse = false, processedResponseBody = processed, expandResponseSection = true)
            }
        }
    }

    data class DisplayableNetworkContent(
        val raw: String,
        val pretty: String,
        val isSuccessfullyPrettyPrinted: Boolean
    )

    data class NetworkRequestDetailsUiState(
        val isLoadingInitial: Boolean = true,
        val logEntryId: String? = null,
        val url: String = "",
        val method: String = "",
        val requestHeaders: DisplayableNetworkContent? = null,
        val requestBody: DisplayableNetworkContent? = null,
        val rawResponseHeaders: Map<String, List<String>>? = null,
        val rawResponseBody: String? = null,
        val isProcessingResponse: Boolean = false,
        val processedResponseBody: DisplayableNetworkContent? = null,
        val expandResponseSection: Boolean = false,
        val statusCode: Int? = null,
        val durationMs: Long? = null,
        val timestamp: Long? = null,
        val error: String? = null
    )
}
