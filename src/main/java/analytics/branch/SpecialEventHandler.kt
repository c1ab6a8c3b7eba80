/*
 * Routes events by exact, case-sensitive name. App launch and contingency mode only request a
 * client id, handing the handler to the enricher instead of calling it here. Both push opt-in
 * events add user properties before the usual enrichment, and every other event is enriched and
 * passed to the handler.
 */
package analytics.branch

import android.app.Application
import app.product.ProductInfoHandler
import io.branch.referral.util.BranchEvent
import provider.ProductProvider

class SpecialEventHandler(
    private val enricher: EventEnricher
) : EventHandler {

    override fun handle(
        event: BranchEvent,
        args: LinkedHashMap<String, Any>,
        productProvider: ProductProvider,
        eventFactory: BranchEventFactory,
        application: Application,
        handler: ProductInfoHandler,
    ) {
        when (event.eventName) {
            "App Launched" -> {
                enricher.fetchClientId(handler, "firebase_app_instance_id", event)
            }
            "Encountered Contingency Mode" -> {
                enricher.fetchClientId(handler, "google_analytics_client_id", event)

            }
            "Push opt in" -> {
                enricher.addUserProperties(event, args)
                handler.invoke(enricher.enrich(event, args))
            }
            "Push Session opt in" -> {
                enricher.addUserProperties(event, args)
                handler.invoke(enricher.enrich(event, args))
            }
            else -> handler.invoke(enricher.enrich(event, args))
        }

    }
}
