/*
 * Turns checkout events into Branch commerce events and passes them to the handler. Revenue,
 * transaction id, shipping and, when given, currency are set on the incoming event whatever its
 * name. The name then chooses between enrichment only, full purchase detail, or no further change.
 * For a purchase carrying a first_purchase string, a second custom event repeats the same detail
 * under a new-customer or existing-customer name, and that fact is also tracked through the lazily
 * created analytics service.
 */
package analytics.branch

import android.app.Application
import app.analytics.AnalyticsUtils
import app.product.ProductInfoHandler
import app.tracking.AnalyticsService
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType
import org.json.JSONObject
import provider.ProductProvider

class PurchaseEventHandler(
    private val enricher: EventEnricher,
    val clientProvider: Lazy<AnalyticsService>
) : EventHandler {

    override fun handle(
        event: BranchEvent,
        args: LinkedHashMap<String, Any>,
        productProvider: ProductProvider,
        eventFactory: BranchEventFactory,
        application: Application,
        handler: ProductInfoHandler,
    ) {
        // Missing or wrongly typed amounts fall back to 0.0 and missing strings to empty, so
        // setRevenue, setTransactionID and setShipping are called on every path.
        val value = (args["value"] as? Double) ?: 0.0
        val currency = (args["currency"] as? String) ?: ""
        val shipping = (args["shipping"] as? Double) ?: 0.0
        val transactionId = (args["transaction_id"] as? String) ?: ""

        event.apply {
            setRevenue(value)
            setTransactionID(transactionId)
            setShipping(shipping)

            // Currency is applied only when non-blank, so without a currency setCurrency is never
            // called.
            if (!currency.isNullOrBlank())
                CurrencyType.getValue(currency).apply {
                    event.setCurrency(this)
                }
        }

        when (event.eventName.lowercase()) {
            "add_payment_info" -> {
                handler.invoke(enricher.enrich(event, args))
            }
            "purchase" -> {
                enricher.enrich(event, args)
                val items = (args["items"] as? List<Map<String, Any>> ?: listOf())
                val firstpurchase = args["first_purchase"] as? String
                // Each item's buildCategoryPath result is kept unless null or blank; paths A and B
                // from two items later become the division string "A, B".
                val division = items.mapNotNull {
                    AnalyticsUtils.buildCategoryPath(it)
                        ?.takeIf { x -> !x.isNullOrBlank() }
                }.toList()


                // A missing first_purchase is recorded as an empty string here, but only a String
                // value lets the second event below be sent.
                event.addCustomDataProperty(
                    "first_purchase",
                    firstpurchase ?: ""
                )
                event.addCustomDataProperty("Net Order Value", value.toString())
                event.addCustomDataProperty(
                    "Delivery Charge",
                    shipping.toString()
                )
                event.addCustomDataProperty(
                    "ItemCount",
                    items.size.toString()
                )
                addDivision(event, division)
                addItems(event, items,productProvider)
                // The main purchase event is sent before any customer-type event.
                handler.invoke(event)

                if (firstpurchase != null) {

                    // A second event tells new customers apart from existing ones
                    val purchaseEvent =
                        (firstpurchase.toBooleanStrictOrNull() == true).let {
                            if (it) "New_Customer" else "Existing_Customer"
                        }
                    eventFactory.createCustomEvent(purchaseEvent)
                        .apply {
                            enricher.enrich(this, args)
                            addCustomDataProperty("first_purchase", firstpurchase)
                            addCustomDataProperty("Net Order Value", value.toString())
                            addCustomDataProperty(
                                "Delivery Charge",
                                shipping.toString()
                            )
                            addCustomDataProperty(
                                "ItemCount",
                                items.size.toString()
                            )
                            addDivision(this, division)
                            addItems(this, items,productProvider)
                            enricher.enrich(this, args)

                            if (purchaseEvent == "New_Customer")
                               // args + pair builds a new map, so the flag reaches the analytics
                               // service without changing args. Reading clientProvider.value
                               // creates the service on first use.
                               clientProvider.value.trackEvent("new_customer", args + ("is_new_customer" to true))
                            else
                                clientProvider.value.trackEvent("existing_customer", args + ("is_existing_customer" to true))
                            handler.invoke(this)
                        }
                }

            }
            else -> {
                handler.invoke(event)
            }
        }
    }

    companion object {

        /**
         * Adds one content item per entry and also stores each raw entry as JSON under the custom
         * key "Item <item_id>", or "Item Null" when the id is not a string.
         */
        private fun addItems(
            branchEvent: BranchEvent,
            itemsArg: List<Map<String, Any>>,
            productProvider: ProductProvider
        ) {

            itemsArg.let { items ->
                items.forEach {
                    val product = productProvider.product()
                    product.contentMetadata.let { productProperties ->
                        productProperties.customMetadata.let { productCustomData ->
                            productProperties.apply {

                                this.sku = it["item_id"] as? String
                                // Any Number is accepted here, so an Int price of 5 becomes 5.0;
                                // quantity is read only from a string such as "2", giving 2.0.
                                this.price = (it["price"] as? Number)?.toDouble() ?: 0.0
                                this.quantity = (it["quantity"] as? String)?.toDouble()
                                this.productName = it["item_name"] as? String
                                this.productBrand = it["item_brand"] as? String

                                this.productVariant = it["item_variant"] as? String

                                (it["item_category"] as String?)?.apply {
                                    productCustomData["category"] = this
                                }
                                // The per-item division is set only when the path is non-blank.
                                AnalyticsUtils.buildCategoryPath(it)?.let {
                                    if (!it.isBlank())
                                        productCustomData["division"] = it
                                }

                                branchEvent.addContentItems(product)

                            }

                        }
                    }
                    branchEvent.addCustomDataProperty("Item ${it["item_id"] as? String ?: "Null"}",JSONObject(it).toString())

                }
            }
        }

        /**
         * Writes nothing for a null or empty list, so events without categorised items carry no
         * division property.
         */
        private fun addDivision(branchEvent: BranchEvent, divison: List<String>?) {
            if(!divison.isNullOrEmpty())
                branchEvent.addCustomDataProperty("division", divison.joinToString(", "))

        }
    }
}
