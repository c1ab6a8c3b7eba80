/*
 * Common entry point for handlers that turn one named Branch event and its argument map into
 * events passed to the handler.
 */
package analytics.branch

import android.app.Application
import app.product.ProductInfoHandler
import io.branch.referral.util.BranchEvent
import provider.ProductProvider

interface EventHandler {
    fun handle(event: BranchEvent, args: LinkedHashMap<String, Any>,productProvider: ProductProvider,
               eventFactory: BranchEventFactory, application: Application, handler: ProductInfoHandler)

}
