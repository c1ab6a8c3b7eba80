package analytics.branch

import android.app.Application
import app.product.ProductInfoHandler
import mv.d_2
import provider.ProductProvider

/**
 * Implementations branch on the event and pass results to handler; some paths pass nothing.
 */
interface EventHandler {
    fun handle(event: d_2, args: LinkedHashMap<String, Any>,productProvider: ProductProvider,
               eventFactory: BranchEventFactory, application: Application, handler: ProductInfoHandler)

}
