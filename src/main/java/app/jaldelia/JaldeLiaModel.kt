/*
 * Backs a web screen where a gift is personalised: the init block stores a loading request for the
 * item URL, and the web view's loading, error, back-navigation and title callbacks all update one
 * state flow by copying it. Messages from the page reach addToCartEvent or addPersonalisedGift,
 * which read JSON payloads and call the repository to upload or replace bag items. They also tell
 * the screen through the shared event flow to clear focus, succeed or close. Links the router
 * accepts are kept from the page and handled on the view model's scope.
 */
package app.jaldelia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events2.AnalyticsEvent
import app.route.UrlRouter
import app.network3.Request
import app.pdp.state.CustomProductData
import app.shoppingbag.dto.ShoppingBagDTO
import app.shoppingbag.dto.ShoppingBagItemDTO
import app.sync.SyncOperations
import app.tracking2.WebAnalytics
import app.tracking2.EventDispatcher
import kotlinx.coroutines.yield as pause
import app.webview3.WebViewState
import bag.addtobag.CustomItemAddon
import bag.addtobag.CustomItemDeliveryDetails
import bag.addtobag.ShoppingBagCustomItemRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject
import pdp.models.network.AddToBagEvent

class JaldeLiaModel(
    private val repository: SyncOperations,
    private val analytics: WebAnalytics,
    private val customUrl: String,
    private val selectedGift: CustomProductData?,
    pageTitle: String,
    internal val webEventHandler: EventDispatcher,
    private val urlHandler: UrlRouter
): ViewModel() {

    private var isFirstLoad: Boolean = true
    
    /**
     * The state starts with the given title, and every later change copies it and replaces only
     * the fields named.
     */
    internal val mutableState = MutableStateFlow(WebViewState(pageTitle = pageTitle))
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted with no collector is lost.
     */
    internal val eventChannel = MutableSharedFlow<WebViewEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    companion object {
        @JvmStatic
        fun parseHeight(event: String): Int {
            return try {
                JSONObject(event).optInt("height")
            } catch (e: Throwable) {
                0
            }
        }
    }

    fun handleUrl(url: String): Boolean {
        // The store's own links go to the app; the page keeps the others.
        if (!urlHandler.canHandle(url)) return false
        // True is returned before process runs, so the page gives up the link at once, and
        // processing stops if the model is cleared.
        viewModelScope.launch {
            urlHandler.process(url)
        }
        return true
    }

    private fun handleWebAnalyticsEvent(event: String) {
        // The raw string goes to the dispatcher unparsed.
        viewModelScope.launch {
            webEventHandler.processRawEvent(event)
        }
    }

    fun onWebViewLoadingChanged(isLoading: Boolean) {
        // A new load clears the error of an earlier one.
        mutableState.update { if (isLoading) it.copy(isLoading = true, error = null) else it.copy(isLoading = false) }
    }

    fun onWebViewError(error: String) {
        // An error also ends loading, so the loading and error flags are never both set by this
        // call.
        mutableState.update { it.copy(isLoading = false, error = error) }
    }

    fun onWebViewNavigationStateChanged(canGoBack: Boolean) {
        mutableState.update { it.copy(canGoBack = canGoBack) }
    }

    /** The page names itself through the bridge; a blank name keeps the screen's title. */
    fun onPageTitleReceived(title: String) {
        if (title.isNotBlank()) mutableState.update { it.copy(pageTitle = title) }
    }

    /** The item's page has loaded once; the callback page ([baseUrl]) closes the screen instead. */
    fun onPageFinished(url: String, baseUrl: String?) {
        isFirstLoad = false
    }

    init {
        analytics.addCustomKey(selectedGift?.itemNumber ?: "")

        // Marks the screen as loading and stores a request for the item URL with no extra headers.
        viewModelScope.launch {
            val request = Request(customUrl, emptyMap())
            mutableState.update { it.copy(isLoading = true, currentRequest = request) }
        }
    }

    internal suspend fun addToCartEvent(item: PersonalisedWebEvent.AddToCartEvent) {
        // Focus is cleared before the gift check, so it happens even when nothing is added.
        eventChannel.emit(WebViewEvent.ClearFocus)

        // With no selected gift, nothing is uploaded and no further event is sent.
        val gift = selectedGift ?: return

        val request = createCustomItemRequest(gift, item.data)

        if (request != null) {
            // Success is sent from the upload callback in a new coroutine, which yields once to
            // let other queued work run first.
            repository.uploadItem(request, true) {
                viewModelScope.launch {
                    pause()
                    eventChannel.emit(WebViewEvent.Success)
                }
            }
        } else {
            // A payload that cannot be read, or that has no items, closes the screen.
            eventChannel.emit(WebViewEvent.Close)
        }
    }

    // Builds the bag request from the first item of the web page's add-to-bag payload, or null if it can't be read
    private fun createCustomItemRequest(gift: CustomProductData, itemData: String): ShoppingBagCustomItemRequest? {
        // Unknown keys are ignored, so the page may send fields AddToBagEvent does not declare.
        val json = Json { ignoreUnknownKeys = true }

        // Any decoding or construction exception becomes null through getOrNull, so the caller
        // closes the screen.
        return runCatching {
            val item = json.decodeFromString(AddToBagEvent.serializer(), itemData).items.firstOrNull()
                ?: return@runCatching null

            // The SKU falls back to the gift's uuid, the message to the first addon that has one,
            // the price to pricing.total and then price, and the recipient to the delivery name.
            // Postcode and date default to empty strings.
            val details = item.deliveryDetails

            // The page's line for the item this page was opened for, delivered to its recipient
            ShoppingBagCustomItemRequest(
                item.sku ?: gift.uuid ?: "",
                CustomItemDeliveryDetails(
                    details?.houseNumber, details?.name, details?.addressLine1, details?.addressLine2, details?.town,
                    details?.county, details?.country, details?.postcode ?: "", details?.contactNumber, details?.date ?: ""
                ),
                item.addons?.firstNotNullOfOrNull { it.message } ?: "",
                (item.pricing?.total ?: item.price)?.toString(),
                details?.date,
                "",
                "",
                details?.name ?: ""
            )
        }.getOrNull()
    }

    internal suspend fun addPersonalisedGift(event: PersonalisedWebEvent.PersonalisedGiftedBagEvent) {
        // The sync runs and Success is sent before the payload is read, so the screen reports
        // success even if the bag JSON fails to parse.
        repository.runSync()

        eventChannel.emit(WebViewEvent.Success)

        val json = Json { ignoreUnknownKeys = true }

        // Parse and replace failures are caught here and the result is dropped, so errors are
        // silent.
        runCatching {

            val bag = json.decodeFromString(ShoppingBagDTO.serializer(), event.data)

            // The bag entry for the gift this page was opened for
            val item = bag.bag.items.firstOrNull { it.itemNumber == selectedGift?.uuid && it.optionNo == selectedGift?.option }

            // With no selected gift, only an entry whose item number and option are both null
            // matches.
            if(item != null) {

                handlePersonalGiftsWebAnalyticsEvent(item)

                // The same entry is passed as both arguments.
                repository.replaceItem(item, item)
            }
        }
    }

    private fun handlePersonalGiftsWebAnalyticsEvent(item: ShoppingBagItemDTO) {
        viewModelScope.launch {
            // Each value is copied from the bag entry as it stands, with no conversion.
            analytics.trackWebEvent(
                AnalyticsEvent(
                    event = "Add To Cart",
                    data = mapOf(
                        "sku" to item.itemNumber,
                        "item_variant" to item.optionNo,
                        "pdp_stock_status" to item.stockStatus,
                        "quantity" to item.quantity,
                        "value" to item.price,
                        "department" to item.department,
                        "item_brand" to item.publicationCode,
                        "category" to item.itemCategory,
                        "personalisation" to item.personalisation,
                        "gift_theme" to item.personalisedGiftTheme,
                        "item_name" to item.description
                    )
                )
            )
        }
    }

}
