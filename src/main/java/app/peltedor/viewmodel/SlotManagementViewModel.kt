package app.peltedor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.EventTracker
import app.logging.AppLogger
import app.models.APIConfig
import app.route.UrlRouter
import app.welrazo.WelraZoAgent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import navigation3.NavigationManager

class SlotManagementViewModel(
    private val saleSession: WelraZoAgent,
    private val apiConfig: APIConfig,
    val navigator: NavigationManager,
    private val bridge: EventTracker,
    private val router: UrlRouter,
) : ViewModel() {

    private val uiState =
        MutableStateFlow(SaleWebViewUiState())

    val uiStateFlow: StateFlow<SaleWebViewUiState> =
        uiState.asStateFlow()

    fun loadContent(){
        viewModelScope.launch {
            try {
                // 1. Get the data we need to define the page
                uiState.value = SaleWebViewUiState(isLoading = true)
                val sessionState = saleSession.getWelraZoSession()
                // 2. Lifecycle Check: If session is invalid/expired, close screen
                if (!sessionState.isValid) {
                    AppLogger.debug("Invalid or expired sale session, closing screen.")
                    navigator.popScreen()
                    return@launch
                }
                // Runs only for a valid session, before the URL is published.
                saleSession.hidePreview()
                // Logic: Determine the URL
                val sessionUrl = "${apiConfig.baseUrls.website.url}account/register/slot"

                // Update State
                uiState.value = SaleWebViewUiState(url = sessionUrl, isLoading = true)

            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // Any failure from the session calls or the URL build ends here and closes the
                // screen.
                AppLogger.error("Failed to load sale event session or build URL.", e)
                // If something breaks here, we show a blank state and close the screen
                uiState.value = SaleWebViewUiState(isLoading = false)
                navigator.popScreen()
            }
        }

    }

    /** The page has loaded: the spinner over it goes. */
    fun onPageFinished() {
        uiState.value = uiState.value.copy(isLoading = false)
    }

    /**
     * An event that the page pushes through its analytics bridge: a JSON object's entries go to
     * the booking tracker; anything else, or a parse failure, sends an empty map.
     */
    fun handleWebAnalyticsEvent(json: String) {
        val data = runCatching {
            (Json.parseToJsonElement(json) as? JsonObject)?.mapValues { convertJsonElement(it.value) }
        }.getOrNull() ?: emptyMap()
        bridge.track(data)
    }

    fun navigateRequest(route: String) {
        viewModelScope.launch {
            router.process(route)
        }
    }

    companion object {

        /**
         * Recursively converts kotlinx.serialization.json.JsonElement to standard Java/Kotlin types
         * (String, Number, Boolean, Map, List).
         */
        fun convertJsonElement(element: JsonElement): Any {
            // The when is exhaustive because JsonElement is sealed; JsonNull is a JsonPrimitive
            // and comes back as the string "null".
            return when (element) {
                is JsonPrimitive -> {
                    // Checks go by content, not quoting: "true" gives a Boolean, "42" a Long,
                    // "3.5" a Double, and anything else the raw string.
                    when {
                        element.booleanOrNull != null -> element.boolean
                        element.longOrNull != null -> element.long
                        element.doubleOrNull != null -> element.double
                        else -> element.content
                    }
                }
                is JsonObject -> element.mapValues { convertJsonElement(it.value) }
                is JsonArray -> element.map { convertJsonElement(it) }
            }
        }
    }

    fun onClose() {
        viewModelScope.launch {
            // The shopping view is hidden before the scheduled event is requested.
            saleSession.hideShopping()
            saleSession.getScheduledEvent(true)
        }
    }
}
