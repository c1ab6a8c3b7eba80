/*
 * Dispatches each web bridge event inside a coroutine launched in the view model's scope. Each
 * event becomes a state update, a tracking or cart call, or an event emitted on eventChannel.
 * Dismissal clears the page title. Resize events carry the parsed height and whether they came
 * from the message bus. A PDF event replaces the current request with one built from the payload's
 * url. Event types not matched here are ignored.
 */
package app.jaldelia

import androidx.lifecycle.viewModelScope
import app.network3.Request
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Handles a [PersonalisedWebEvent] received from the web bridge in the view model's scope.
 */
internal fun JaldeLiaModel.handleWebBridgeEvent(event: PersonalisedWebEvent) {
  viewModelScope.launch {
    when (event) {
      // ── Controls ──────────────────────────────────────────────────────────────

      is PersonalisedWebEvent.DismissEvent -> {
        mutableState.update { it.copy(pageTitle = "") }
      }

      // ── Tracking ──────────────────────────────────────────────────────────────

      is PersonalisedWebEvent.GaTrackEvent -> {
        // Tracking runs in its own child launch, so this coroutine does not wait for it to finish.
        viewModelScope.launch { webEventHandler.trackEvent(event.eventName, event.data) }
      }

      is PersonalisedWebEvent.AddToCartEvent -> {
        addToCartEvent(event)
      }

      // ── Resize ────────────────────────────────────────────────────────────────

      is PersonalisedWebEvent.IframeResizeEvent -> {
        eventChannel.emit(WebViewEvent.Resize(event.data.parseHeight(), isFromMessageBus = true))
      }

      is PersonalisedWebEvent.IframeHeightEvent -> {
        eventChannel.emit(WebViewEvent.Resize(event.data.parseHeight(), isFromMessageBus = false))
      }

      // ── Personalised gift ─────────────────────────────────────────────────────

      is PersonalisedWebEvent.PersonalisedGiftedBagEvent -> {
        eventChannel.emit(WebViewEvent.ClearFocus)
        addPersonalisedGift(event)
      }

      // ── PDF ───────────────────────────────────────────────────────────────────

      is PersonalisedWebEvent.OpenPdfEvent -> {
        // Malformed JSON or a missing url key gives an empty string, and then the state is left
        // unchanged.
        val url = runCatching { JSONObject(event.data).optString("url") }.getOrDefault("")
        if (url.isNotEmpty()) {
          mutableState.update {
            it.copy(
              isLoading = true,
              currentRequest =
                Request(
                  url = url,
                  headers = emptyMap(),
                ),
            )
          }
        }
      }

      else -> {}
    }
  }
}
