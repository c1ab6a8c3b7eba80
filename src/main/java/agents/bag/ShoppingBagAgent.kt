package agents.bag

import android.content.Context
import app.bag.BagNotification
import app.bag.addtobag.ShoppingBagAddEGiftVoucherRequest
import app.bag.repository.BagRepository
import app.evvoro.api.FeatureFlags
import app.evvoro.api.NumberFormatter
import app.product.model.StockOptions
import app.shoppingbag.dto.ShoppingBagContentDTO
import app.shoppingbag.dto.ShoppingBagDTO
import app.shoppingbag.dto.ShoppingBagItemDTO
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import app.sync.SyncOperations
import bag.addtobag.BagEvent
import bag.addtobag.ShoppingBagAddItemRequest
import bag.addtobag.ShoppingBagAddLinkedItemRequest
import bag.addtobag.ShoppingBagCustomItemRequest
import bag.api.update.ShoppingBagUpdateItemRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uk.co.welnevio.android.R

/**
 * The bag agent behind [SyncOperations]: it holds the last bag that the server returned and hands
 * it to the bag screen, the store shell's badge, the PDP and favourites. Each change goes through
 * the [BagRepository] of the session in force (built anew for every call, so a new session's IDs
 * are used), and the bag it returns replaces the one held. Failures show a snackbar; adds,
 * removals and updates offer a retry.
 */
class ShoppingBagAgent(
    private val context: Context,
    private val repository: () -> BagRepository,
    private val settings: FeatureFlags,
    val numberFormatter: NumberFormatter,
    val snackbarAgent: SnackbarAgent,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : SyncOperations {

    private val bag = MutableStateFlow<ShoppingBagDTO?>(null)

    /** The lines of the last bag the server returned. */
    var items: List<ShoppingBagItemDTO> = emptyList()

    /** The add-to-bag confirmations: the bag lines that the last add put in. */
    val itemsState = MutableStateFlow<List<BagNotification>>(emptyList())

    /** The bag-level notice that a website page raised (its bag was reconciled), until the bag's banner is closed. */
    private val bagNotice = MutableStateFlow(notification.BagNotification.NONE)

    private fun publish(result: Result<ShoppingBagDTO>): Result<ShoppingBagDTO> {
        result.onSuccess {
            bag.value = it
            items = it.bag.items
        }
        return result
    }

    private suspend fun <T> running(block: suspend BagRepository.() -> T): T = repository().block()

    /**
     * A line as the bag shows it: item numbers longer than three characters get a dash after the
     * third ("123456" gives "123-456"), and the line total is price times quantity in the store's
     * currency, except for a free gift, which keeps its given total.
     */
    internal fun displayItem(item: ShoppingBagItemDTO): ShoppingBagItemDTO {
        val number = item.itemNumber?.takeIf { it.length > 3 }?.let { StringBuilder(it).insert(3, "-").toString() }
            ?: item.itemNumber
        val total = if (item.isFreeGiftItem) item.totalPriceFormatted else numberFormatter.formatValue(item.price * item.quantity)
        return item.copy(itemNumber = number, totalPriceFormatted = total)
    }

    override fun getState(): Flow<ShoppingBagContentDTO> = bag.filterNotNull().map { it.bag }

    override fun state(): Flow<ShoppingBagContentDTO> = getState()

    override fun getItems(): Flow<List<ShoppingBagItemDTO>> =
        bag.filterNotNull().map { dto -> dto.bag.items.map(::displayItem) }

    override fun itemCount(): Flow<Int> = bag.map { it?.bag?.itemCount ?: 0 }

    override fun totals(): Flow<String?> = bag.map { dto -> dto?.bag?.let { numberFormatter.formatValue(it.finalOrderValue) } }

    override fun getProgress(): Flow<Int?> = bag.map { it?.bag?.itemCount }

    override fun getPendingFlow(): StateFlow<notification.BagNotification> = bagNotice.asStateFlow()

    override fun setBagNotification(notice: notification.BagNotification) {
        bagNotice.value = notice
    }

    override fun getResultFlow(): StateFlow<List<BagNotification>> = itemsState.asStateFlow()

    override suspend fun refresh() {
        publish(running { getBag() })
    }

    override suspend fun refreshBag() = refresh()

    /**
     * Without forceRefresh a bag already held is handed on as it is; otherwise the bag is fetched
     * and the callback gets it, or null when the fetch fails.
     */
    override suspend fun runSync(forceRefresh: Boolean, callback: (Any?) -> Unit) {
        val held = bag.value
        if (!forceRefresh && held != null) {
            callback(held)
            return
        }
        callback(publish(running { getBag() }).getOrNull())
    }

    override suspend fun retryRequest(requestType: Int, url: String, forceRefresh: Boolean) = runSync(forceRefresh)

    override suspend fun sendRequest(requestType: Int, url: String, useCache: Boolean, forceRefresh: Boolean, feature: String?, scope: String, step: String, callback: () -> Unit) {
        runSync(forceRefresh || !useCache)
        callback()
    }

    override suspend fun fetchPage(page: Int, query: String, includeHistory: Boolean) = refresh()

    override suspend fun applyChanges(request: ShoppingBagAddItemRequest, includeDetails: Boolean, onSuccess: () -> Unit, onError: (String) -> Unit) {
        val before = items
        publish(running { addItemToBag(request) })
            .onSuccess {
                if (includeDetails) notifyAdded(listOf(request), before, it)
                onSuccess()
            }
            .onFailure {
                onError(it.message ?: "")
                showAddError { applyChanges(request, includeDetails, onSuccess, onError) }
            }
    }

    override suspend fun addItem(request: ShoppingBagAddItemRequest) = applyChanges(request)

    override suspend fun processEvent(event: BagEvent, force: Boolean) = addAll(event.items)

    /** Adds a batch of [ShoppingBagAddItemRequest]s (a bundle, or a link's items) in one request. */
    override suspend fun onBatchComplete(batch: ArrayList<*>, isPartial: Boolean) =
        addAll(batch.filterIsInstance<ShoppingBagAddItemRequest>())

    private suspend fun addAll(requests: List<ShoppingBagAddItemRequest>) {
        if (requests.isEmpty()) return
        val before = items
        publish(running { addItemsToBag(requests) })
            .onSuccess { notifyAdded(requests, before, it) }
            .onFailure { showAddError { addAll(requests) } }
    }

    override suspend fun applyChanges(request: ShoppingBagAddLinkedItemRequest, forceRefresh: Boolean) =
        mergeItem(request, forceRefresh)

    override suspend fun mergeItem(request: ShoppingBagAddLinkedItemRequest, forceRefresh: Boolean) {
        publish(running { linkToBag(request) })
            .onFailure { showAddError { mergeItem(request, forceRefresh) } }
    }

    override suspend fun uploadItem(request: ShoppingBagCustomItemRequest, pending: Boolean, callback: () -> Unit) {
        publish(running { addCustomItemToBag(request) })
            .onSuccess { callback.invoke() }
            .onFailure { showAddError { uploadItem(request, pending, callback) } }
    }

    override suspend fun commitItem(request: ShoppingBagCustomItemRequest, forceRefresh: Boolean) {
        publish(running { addGiftCardToBag(request) })
            .onFailure { showAddError { commitItem(request, forceRefresh) } }
    }

    override suspend fun attachListener(request: ShoppingBagAddEGiftVoucherRequest, forceRefresh: Boolean) {
        publish(running { addGiftVoucherToBag(request) })
            .onFailure { showAddError { attachListener(request, forceRefresh) } }
    }

    /**
     * Publishes a confirmation for each bag line that matches a request's item and option
     * ("123" and "4" match a line keyed "123_4"), each with the first free gift that this add
     * brought into the bag. With no match an error shows and the confirmations stay as they were.
     */
    internal suspend fun notifyAdded(requests: List<ShoppingBagAddItemRequest>, before: List<ShoppingBagItemDTO>, dto: ShoppingBagDTO) {
        val keys = requests.map { "${it.itemNumber}_${it.optionNumber}" }.toSet()
        val all = dto.bag.items
        val added = all.filter { "${it.itemNumber}_${it.optionNo}" in keys }
        if (added.isEmpty()) {
            showError()
            return
        }
        val oldNumbers = before.map { it.itemNumber }
        val freeGift = all.firstOrNull { it.isFreeGiftItem && it.itemNumber !in oldNumbers }
        val showVat = settings.getBoolean("app.showvatincluded.is-enabled", false)
        val vatText = settings.getString("app.configuration.vatincludedlocalisation", "")
        itemsState.value = added.map { BagNotification(it, showVat, vatText, freeGift) }
    }

    override fun attachListener(listener: BagNotification) {
        itemsState.update { it + listener }
    }

    override fun replaceItem(oldItem: ShoppingBagItemDTO, newItem: ShoppingBagItemDTO) {
        items = items.map { if (it == oldItem) newItem else it }
        bag.update { dto -> dto?.copy(bag = dto.bag.copy(items = items)) }
    }

    override suspend fun removeItem(itemId: String) {
        val id = itemId.toIntOrNull() ?: return
        val line = items.firstOrNull { it.itemId == id }
        removeItem(id, null, false, null, line?.description.orEmpty(), line?.customItemReference)
    }

    /**
     * Custom (personalised) lines, which carry a reference, go through the custom-item removal.
     */
    override suspend fun removeItem(bagId: Int, productId: String?, deliveryIsFlower: Boolean, colourName: String?, itemName: String, reference: String?) {
        publish(running { removeFromBag(bagId, !reference.isNullOrEmpty()) })
            .onSuccess { showMessage(context.getString(R.string.remove_item_from_shopping_bag, itemName), SnackbarType.INFORMATION) }
            .onFailure {
                showMessage(context.getString(R.string.error_removing_from_bag), SnackbarType.ERROR, context.getString(R.string.try_again_text)) {
                    scope.launch { removeItem(bagId, productId, deliveryIsFlower, colourName, itemName, reference) }
                }
            }
    }

    /** An empty size keeps the line's option. */
    override suspend fun updateItem(bagId: Int, quantity: Int, productId: String?, sizeName: String) {
        publish(running { applyPromotionToBag(ShoppingBagUpdateItemRequest(bagId, quantity, sizeName.ifEmpty { null })) })
            .onFailure {
                showMessage(context.getString(R.string.error_updating_bag), SnackbarType.ERROR, context.getString(R.string.try_again_text)) {
                    scope.launch { updateItem(bagId, quantity, productId, sizeName) }
                }
            }
    }

    /** The sale bag's line update: line id, quantity, title, option and item number. */
    override suspend fun createRecord(totalCount: Int, code: Int, type: String, errorMessage: String?, extraMessage: String?) =
        updateItem(totalCount, code, extraMessage, errorMessage.orEmpty())

    /** The sizes of an item with their stock, for the bag's size picker; empty when they can't be had. */
    override suspend fun getPendingFlow(itemNumber: String): List<StockOptions> =
        running { getStockOptions(itemNumber) }.getOrNull()?.itemOptionInfo?.options.orEmpty().map {
            StockOptions(optionNumber = it.optionNumber, optionStatus = it.stock.status, optionMessage = it.stock.text, itemName = it.name)
        }

    override fun closeBanner() {
        bagNotice.value = notification.BagNotification.NONE
    }

    override suspend fun addGiftItem(bagId: Int, productId: String?, isSbAlreadyUpdated: Boolean) {
        publish(running { addGiftToBag(bagId) }).onFailure { showError() }
    }

    override suspend fun removeGiftItem(bagId: Int, productId: String?, isSbAlreadyUpdated: Boolean) {
        publish(running { removeGiftFromBag(bagId) }).onFailure { showError() }
    }

    override fun cancelAll() {
        scope.coroutineContext.cancelChildren()
    }

    override fun reset() {
        cancelAll()
        bag.value = null
        items = emptyList()
        itemsState.value = emptyList()
        bagNotice.value = notification.BagNotification.NONE
    }

    private fun showAddError(retry: suspend () -> Unit) =
        showMessage(context.getString(R.string.error_adding_to_bag), SnackbarType.ERROR, context.getString(R.string.try_again_text)) {
            scope.launch { retry() }
        }

    fun showError() = showMessage(context.getString(R.string.error_updating_bag), SnackbarType.ERROR)

    fun showMessage(messageText: String, snackbarType: SnackbarType, actionText: String? = null, onAction: () -> Unit = {}) {
        scope.launch { snackbarAgent.showSnackbar(messageText, snackbarType, actionLabel = actionText, onAction = onAction) }
    }
}
