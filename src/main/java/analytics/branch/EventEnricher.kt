package analytics.branch

import app.product.ProductInfoHandler
import mv.d_2

/**
 * Shared by the handlers below, which call enrich before handing an event on.
 */
interface EventEnricher {
    fun enrich(event: d_2, args: LinkedHashMap<String, Any>): d_2
    fun fetchClientId(handler: ProductInfoHandler, fieldName: String, event: d_2)
    fun addUserProperties(event: d_2, args: LinkedHashMap<String, Any>)
}
