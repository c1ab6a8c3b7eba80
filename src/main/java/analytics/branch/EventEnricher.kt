/*
 * Contract for the steps handlers use to add argument data, client ids and user properties to a
 * Branch event.
 */
package analytics.branch

import app.product.ProductInfoHandler
import io.branch.referral.util.BranchEvent

interface EventEnricher {
    fun enrich(event: BranchEvent, args: LinkedHashMap<String, Any>): BranchEvent
    fun fetchClientId(handler: ProductInfoHandler, fieldName: String, event: BranchEvent)
    fun addUserProperties(event: BranchEvent, args: LinkedHashMap<String, Any>)
}
