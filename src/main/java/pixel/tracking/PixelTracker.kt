/*
 * Turns a PixelObject and the global BrPixelHolder settings into an ordered map of tracking query
 * parameters and adds that map to the shared queue. The listener registered in init answers both
 * additions and removals by peeking at the queue head and sending it on an IO coroutine.
 * PixelSubmitCoroutine polls that head when it finishes, so queued maps are sent head first, one
 * after another.
 */
package pixel.tracking

import android.net.Uri
import android.util.Log
import app.pixel.BrPixelHolder
import app.queue.NotifyingQueue
import app.queue.SharedQueues
import cache.PixelCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pixel.PageType
import pixel.PixelBasketItem
import pixel.PixelEventType
import pixel.PixelGroup
import pixel.PixelObject
import pixel.PixelUserType
import java.util.LinkedHashMap
import kotlin.random.Random

class PixelTracker {

  companion object {
    /**
     * Reads the head without removing it, and an empty queue sends nothing. Null values become
     * empty strings, so a key stored as null still appears in the query with an empty value.
     */
    private fun submitPixel(tracker: PixelTracker) {
      val params = SharedQueues.queue.peek()
      params?.let {
        val builder = Uri.Builder()
        for (entry in it.entries) {
          builder.appendQueryParameter(entry.key, entry.value ?: "")
        }
        // The network call runs off the caller's thread, and the head is removed later, inside the
        // coroutine.
        CoroutineScope(Dispatchers.IO).launch { PixelSubmitCoroutine(tracker, builder).run() }
      }
    }
  }

  val cache = PixelCache()

  init {
    SharedQueues.queue.listeners.add(object :
        NotifyingQueue.QueueListener<Map<String, String?>> {

      override fun onItemAdded(item: Map<String, String?>) {
        submitPixel(this@PixelTracker)
      }

      override fun onItemRemoved(element: Map<String, String?>) {
        submitPixel(this@PixelTracker)
      }
    })
  }

  fun buildParams(e: PixelObject) {
    val accountId = BrPixelHolder.getBrPixel().acntId
    val uuidKey: String = BrPixelHolder.getBrPixel().uuid
    val userType: PixelUserType = BrPixelHolder.getBrPixel().userType

    val eventType: PixelEventType = e.type
    val title: String = e.title
    val pType: PageType = e.pType

    val prodId = e.prodId
    val prodName = e.prodName
    val sku = e.prodSku
    val isConversion = e.isConversion
    val basket: List<PixelBasketItem>? = e.basket
    val basketValue = e.basketValue
    val orderId = e.orderId
    val searchTerm = e.searchTerm

    // LinkedHashMap keeps insertion order, so the parameters appear in the query in the order they
    // are put here.
    val params: MutableMap<String, String?> = LinkedHashMap()
    params["acct_id"] = accountId
    // With uuid abc and a hit count of 5, this yields uid=abc:v=app:ts=0:hc=5.
    params["cookie2"] = "uid=" + uuidKey + ":v=app:ts=0:hc=" + userType.getHitCount()
    // Random.nextInt can return a negative number, so this value may start with a minus sign.
    params["rand"] = Random.nextInt().toString()
    params["type"] = eventType.getType()
    params["ptype"] = pType.getPType()
    params["title"] = title

    // The page type and title are appended to the base url only when a page type is set.
    val baseUrl: String = BrPixelHolder.getBrPixel().baseUrl
    val page = pType.getPType()
    // No separator is added between baseUrl and the page type, so baseUrl B, page type product and
    // title Shoes give Bproduct/Shoes.
    val fullUrl = if (page.length != 0) {
      baseUrl + page + "/" + title
    } else {
      baseUrl
    }
    params["url"] = fullUrl

    params["ref"] = e.ref
    val viewId = BrPixelHolder.getBrPixel().viewId
    // view_id and domain_key are left out entirely when null or empty, not sent blank.
    if (viewId != null && !viewId.isEmpty()) {
      params["view_id"] = BrPixelHolder.getBrPixel().viewId
    }
    val domainKey = BrPixelHolder.getBrPixel().domainKey
    if (domainKey != null && !domainKey.isEmpty()) {
      params["domain_key"] = BrPixelHolder.getBrPixel().domainKey
    }
    // Start building our parameters based on the event type.
    when (eventType) {
      PixelEventType.EVENT -> {
        val group: PixelGroup? = e.group
        val etype: String = e.eType
        val prodCollId = e.prodCollectionId
        // A missing group is stored as null and is therefore sent as an empty group value, while
        // the product and search fields below are added only when non-empty.
        params["group"] = if (group != null) group.group else null
        params["etype"] = etype
        if (prodId != null && !prodId.isEmpty()) {
          params["prod_id"] = prodId
        }
        if (prodName != null && !prodName.isEmpty()) {
          params["prod_name"] = prodName
        }
        if (sku != null && !sku.isEmpty()) {
          params["sku"] = sku
        }
        if (prodCollId != null && !prodCollId.isEmpty()) {
          params["prod_collection_id"] = prodCollId
        }
        if (searchTerm != null && !searchTerm.isEmpty()) {
          params["q"] = searchTerm
        }
      }

      PixelEventType.PAGE_VIEW -> when (pType) {
        PageType.CATEGORY -> {
          params["cat"] = e.cat
          params["cat_id"] = e.catId
        }
        PageType.PRODUCT_PAGE -> {
          // Unlike the EVENT branch, prod_id and prod_name are always put, even when null. sku is
          // kept whenever it is non-null, even if it is an empty string.
          params["prod_id"] = prodId
          params["prod_name"] = prodName
          if (sku != null) {
            params["sku"] = sku
          }
        }
        PageType.CONTENT -> {
          // Both keys are stored as null, so they go out with empty values.
          params["item_id"] = null
          params["item_name"] = null
        }
        PageType.SEARCH_PAGE -> {
          params["search_term"] = searchTerm
        }
        PageType.CHECKOUT_PAGE -> {
          params["is_conversion"] = isConversion.toString() + ""
          params["basket_value"] = basketValue
          params["order_id"] = orderId
          val finalBasket: String
          // Each item becomes !i and the id, then 's and the sku only when the sku is non-empty,
          // then 'n name, 'q quantity and 'p price. For example, id 12, empty sku, name Hat,
          // quantity 2 and price 9.5 give !i12'nHat'q2'p9.5, and items are joined with no other
          // separator.
          if (basket != null && basket.isNotEmpty()) {
            val sb = StringBuilder()
            for (i in basket.indices) {
              val basketItem = basket[i]
              val id: String = basketItem.getProdId()
              val price: String = basketItem.getPrice()
              val quantity: String = basketItem.getQuantity()
              val name: String = basketItem.getName()
              val bsku: String = basketItem.getBrSku()
              sb.append("!i" + id)
              if (bsku.length != 0) {
                sb.append("'s" + bsku)
              }
              sb.append("'n" + name)
              sb.append("'q" + quantity)
              sb.append("'p" + price)
            }
            finalBasket = sb.toString()
          } else {
            Log.e(PixelParamUtils::class.java.simpleName, "Basket is Null or Empty")
            // A null or empty basket is still sent, as an empty basket value.
            finalBasket = ""
          }
          params["basket"] = finalBasket
        }
        else -> {}
      }
      else -> {}
    }
    // Adding to the queue is what starts sending, because the listener from init answers the
    // addition by submitting the queue head.
    SharedQueues.queue.add(params)
  }
}
