package analytics.branch

import android.app.Application
import app.product.ProductInfoHandler
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import provider.ProductProvider
import java.util.Locale

class ItemEventHandler(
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
        val products = event.f
        enricher.enrich(event, args)
        // One product per call; each path below adds it at most once.
        val product = productProvider.product()
        // Locale.ROOT keeps the match the same under any device language, e.g. Turkish dotted and
        // dotless i.
        when (event.a.lowercase(Locale.ROOT)) {
            "search" -> {
                // search_term wins and search_kw_recent is the fallback; with neither, nothing is
                // added and handler is not called.
                val searchTerm = (args["search_term"] as? String)
                    ?: (args["search_kw_recent"] as? String)
                searchTerm?.apply {
                    val properties = ContentMetadata()
                    // The "$" is escaped, so the key is the literal "$search_term" rather than a
                    // template.
                    properties.w["\$search_term"] = this
                    product.f = properties
                    products.add(product)
                    handler.invoke(event)
                }
            }
            else -> {
                // Without an items key, top-level args are read, with price from "value" and
                // category from "category".
                if (args.containsKey("items")) {
                    (args["items"] as? List<Map<String, Any>>)?.forEach { item ->
                        product.f.apply {
                            this.f = item["item_name"] as? String
                            this.g = item["item_brand"] as? String
                            this.j = item["item_variant"] as? String
                            this.e = item["item_id"] as? String
                            this.c = (item["price"] as? Double) ?: 0.0
                            (item["item_category"] as String?)?.apply {
                                w["category"] = this
                            }
                        }
                    }

                } else {
                    product.f.apply {
                        f = args["item_name"] as? String
                        g = args["item_brand"] as? String
                        j = args["item_variant"] as? String
                        e = args["item_id"] as? String
                        this.c = (args["value"] as? Double) ?: 0.0
                        (args["category"] as String?)?.apply {
                            w["category"] = this
                        }
                    }
                }
                products.add(product)
                handler.invoke(event)

            }
        }
    }

}
