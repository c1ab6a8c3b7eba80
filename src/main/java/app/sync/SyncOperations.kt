/*
 * Declares the operations and streams of a shopping bag: flows of its contents, items, count,
 * totals and progress, and suspend calls that add, remove, update, merge and sync entries or send
 * and retry requests by type and URL. Several names are overloaded with unrelated signatures,
 * among them removeItem, applyChanges, attachListener and getPendingFlow, so each call resolves by
 * its argument types. Only onBatchComplete has a default body, and that body does nothing.
 */
package app.sync

import app.shoppingbag.dto.ShoppingBagContentDTO
import app.shoppingbag.dto.ShoppingBagItemDTO
import kotlinx.coroutines.flow.Flow as DataStream
import kotlinx.coroutines.flow.StateFlow as StateStream
import app.bag.BagNotification
import app.bag.addtobag.ShoppingBagAddEGiftVoucherRequest
import bag.addtobag.BagEvent
import bag.addtobag.ShoppingBagAddItemRequest
import bag.addtobag.ShoppingBagAddLinkedItemRequest
import bag.addtobag.ShoppingBagCustomItemRequest
import app.product.model.StockOptions

interface SyncOperations {
    fun getState(): DataStream<ShoppingBagContentDTO>
    suspend fun processEvent(event: BagEvent, force: Boolean)
    suspend fun retryRequest(requestType: Int, url: String, forceRefresh: Boolean)
    /**
     * Only requestType, url, scope and step must be given; the defaults use the cache, force no
     * refresh, name no feature and pass an empty callback.
     */
    suspend fun sendRequest(requestType: Int, url: String, useCache: Boolean = true, forceRefresh: Boolean = false, feature: String? = null, scope: String, step: String, callback: () -> Unit = {})
    fun getItems(): DataStream<List<ShoppingBagItemDTO>>
    suspend fun removeItem(itemId: String)
    /** The bag-level notice (notification.BagNotification) that a website page raised, until the bag's banner is closed. */
    fun getPendingFlow(): StateStream<notification.BagNotification>
    suspend fun uploadItem(request: ShoppingBagCustomItemRequest, pending: Boolean, callback: () -> Unit)
    fun replaceItem(oldItem: ShoppingBagItemDTO, newItem: ShoppingBagItemDTO)
    /**
     * Star-projected, so callers can read its values only as Any?.
     */
    fun getResultFlow(): StateStream<*>
    fun getProgress(): DataStream<Int?>
    /**
     * Reports its outcome through onSuccess and onError, both no-ops by default; the linked-item
     * overload below takes a refresh flag instead.
     */
    suspend fun applyChanges(request: ShoppingBagAddItemRequest, includeDetails: Boolean = true, onSuccess: () -> Unit = {}, onError: (String) -> Unit = { _ -> })
    suspend fun fetchPage(page: Int, query: String, includeHistory: Boolean)
    suspend fun mergeItem(request: ShoppingBagAddLinkedItemRequest, forceRefresh: Boolean)
    /**
     * Shares its name with the suspend voucher overload below, which differs by argument type and
     * by suspending.
     */
    fun attachListener(listener: BagNotification)
    /** Adds an e-gift voucher (the gift-card page's e-voucher) to the bag. */
    suspend fun attachListener(request: ShoppingBagAddEGiftVoucherRequest, forceRefresh: Boolean)
    suspend fun commitItem(request: ShoppingBagCustomItemRequest, forceRefresh: Boolean)
    fun cancelAll()
    /**
     * With no arguments, it forces no refresh and passes a callback that ignores its argument.
     */
    suspend fun runSync(forceRefresh: Boolean = false, callback: (Any?) -> Unit = {})
    fun reset()

    /**
     * Both message arguments may be omitted and then default to null.
     */
    suspend fun createRecord(
        totalCount: Int,
        code: Int,
        type: String,
        errorMessage: String? = null,
        extraMessage: String? = null,
    )

    /**
     * The only member with a body here; it ignores both arguments, so implementers need not
     * override it.
     */
    suspend fun onBatchComplete(batch: ArrayList<*>, isPartial: Boolean) {

    }

    // The calls of the bag screen, the PDP and the store shell.
    suspend fun addItem(request: ShoppingBagAddItemRequest)
    suspend fun applyChanges(request: ShoppingBagAddLinkedItemRequest, forceRefresh: Boolean)
    /**
     * Unlike removeItem(itemId), it identifies the entry by bagId and takes product details;
     * productId, colourName and reference may be null.
     */
    suspend fun removeItem(bagId: Int, productId: String?, deliveryIsFlower: Boolean, colourName: String?, itemName: String, reference: String?)
    suspend fun updateItem(bagId: Int, quantity: Int, productId: String?, sizeName: String)
    /**
     * Shares its name with the notice stream above, but it is a suspend call that returns a list
     * of stock options for an item number.
     */
    suspend fun getPendingFlow(itemNumber: String): List<StockOptions>
    suspend fun refresh()
    suspend fun refreshBag()
    fun closeBanner()
    fun setBagNotification(notice: notification.BagNotification)
    suspend fun addGiftItem(bagId: Int, productId: String?, isSbAlreadyUpdated: Boolean)
    suspend fun removeGiftItem(bagId: Int, productId: String?, isSbAlreadyUpdated: Boolean)
    fun itemCount(): DataStream<Int>
    fun totals(): DataStream<String?>
    /**
     * Has the same type as getState().
     */
    fun state(): DataStream<ShoppingBagContentDTO>
}
