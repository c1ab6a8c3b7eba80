/*
 * Fills a Branch event with product content items, then passes it to the handler. The event is
 * first enriched from the argument map, and its name, compared case-insensitively, picks the path.
 * A search event gets one product holding only the search term. Every other event gets either one
 * product per entry of an items list or a single product built from top-level keys.
 */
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
        enricher.enrich(event, args)
        // One product per call, or one per entry when an items list is given.
        val product = productProvider.product()
        when (event.eventName.lowercase(Locale.ROOT)) {
            "search" -> {
                // A search_term string wins over search_kw_recent; if neither key holds a string,
                // no content item is added and the handler is not called.
                val searchTerm = (args["search_term"] as? String)
                    ?: (args["search_kw_recent"] as? String)
                searchTerm?.apply {
                    val properties = ContentMetadata()
                    // The backslash stops Kotlin from reading the dollar sign as a template, so
                    // the key is literally $search_term.
                    properties.customMetadata["\$search_term"] = this
                    product.setContentMetadata(properties)
                    event.addContentItems(product)
                    handler.invoke(event)
                }
            }
            else -> {
                if (args.containsKey("items")) {
                    (args["items"] as? List<Map<String, Any>>)?.forEach { item ->
                        val itemProduct = productProvider.product()
                        itemProduct.contentMetadata.apply {
                            this.productName = item["item_name"] as? String
                            this.productBrand = item["item_brand"] as? String
                            this.productVariant = item["item_variant"] as? String
                            this.sku = item["item_id"] as? String
                            // Price is accepted only as a Double, so an Int price of 5 is stored
                            // as 0.0.
                            this.price = (item["price"] as? Double) ?: 0.0
                            (item["item_category"] as String?)?.apply {
                                customMetadata["category"] = this
                            }
                        }
                        event.addContentItems(itemProduct)
                    }

                } else {
                    product.contentMetadata.apply {
                        productName = args["item_name"] as? String
                        productBrand = args["item_brand"] as? String
                        productVariant = args["item_variant"] as? String
                        sku = args["item_id"] as? String
                        // Without an items list the price comes from value and the category from
                        // category, unlike the item_category key used per item.
                        this.price = (args["value"] as? Double) ?: 0.0
                        (args["category"] as String?)?.apply {
                            customMetadata["category"] = this
                        }
                    }
                    event.addContentItems(product)
                }
                handler.invoke(event)

            }
        }
    }

}
