/*
 * Builds the analytics parameter map for one product from its style configuration, the chosen size
 * and app settings. buildParams first makes a one-entry items list. It then makes a top-level map
 * of product fields and passes it through a chain of run blocks. Each block either returns the map
 * unchanged or adds keys for co-ords, colour options or the credit banner. The settings view
 * supplies the colour chip limit and the banner switch, and the injected repository supplies the
 * id list values; quick_buy is put in last.
 */
package app.analytics2

import app.api.EventRepository
import media.MediaType
import welviza.WelviZaView
import pricing.local.StyleConfiguration
import app.pdp.PdpButtonType as SelectorType
import app.size.SizeItem
import app.size.itemId

class DefaultEcommerceParams(
        val settings: WelviZaView,
        private val idGenerator: EventRepository
    ): EcommerceParams {
        override fun buildParams(
            listName : String,
            sizeItem: SizeItem?,
            styleConfiguration : StyleConfiguration,
            bannerId: String?,
            quickBuy : Boolean
        ) = with(styleConfiguration) {

            // Index is fixed at 0 and quantity at 1, so each event describes one unit at list
            // position 0.
            val index = 0
            val quantity = 1

            val variationId = sizeItem?.itemId
            // With no size item the template renders the variation as the text null, e.g.
            // itemNumber A1 gives "A1 null".
            val sku = "$itemNumber $variationId"

            val items = listOf(
                mapOf<String, Any>(
                    Pair(
                        "item_name",
                        title
                    ), Pair(
                        "item_id",
                        itemNumber
                    ), Pair(
                        "price",
                        pricing.priceRange.minPrice
                    ), Pair(
                        "quantity",
                        quantity)
                ).run {
                    // Brand and department are added only when non-null, so the item map never
                    // holds them as null, while item_variant below falls back to an empty string.
                    brand?.let { plus(Pair("item_brand", it)) } ?: this
                }.run {
                    department?.let { plus(Pair("item_category", it)) } ?: this
                }.run {
                    plus(Pair("item_variant", variationId ?: ""))
                }.run {
                        plus(Pair("index", index))
                }.run {
                    plus(Pair("item_list_name", listName))
                }
            )

            val params = mapOf(
                Pair("items", items),
                Pair("currency", currencyCode),
                Pair("value", pricing.priceRange.minPrice),
                Pair("item_id", itemNumber),
                Pair("item_ids", idGenerator.baseUrl),
                Pair("item_name", title),
                Pair("item_brand", brand),
                Pair("category", category),
                Pair("department", department),
                Pair("sku", sku),
                Pair("quantity", quantity),
                Pair("variant_id", itemNumber),
                Pair("variant_ids", idGenerator.baseUrl),
                Pair("video", styleConfiguration.imageList.any { it.type == MediaType.VIDEO }),
                Pair("pdp_stock_status", sizeItem?.stockOption?.stockMessage))
                .run {
                        // Co-ord data is reported only for styles with more than one co-ord; the
                        // first co-ord whose tradable items contain this item number supplies
                        // category and style number, e.g. "Tops | S9 | 2", and no match leaves the
                        // map unchanged.
                        if (styleConfiguration.coords.size > 1)
                            styleConfiguration.coords.firstOrNull {
                                it.tradableItems.any { tradableItem ->
                                    tradableItem.itemNumber == itemNumber
                                }
                            }?.let {
                            plus(
                                Pair(
                                    "co_ords_impression",
                                    "${it.category} | ${it.styleNumber} | ${styleConfiguration.coords.size}"
                                )
                            )
                        } ?: this
                        else
                            this
                }.run {
                    // A single colour or none adds no colour keys; otherwise the count is compared
                    // with the chip limit, e.g. limit 5 and 7 colours gives 7 and the DROPDOWN
                    // value.
                    if (styleConfiguration.colorOptions.size <= 1) return@run this
                    val color = styleConfiguration.colorOptions
                    val selectorType = if (color.size <= settings.colourChipLimit)
                        SelectorType.CHIPS
                    else
                        SelectorType.DROPDOWN;

                    this + Pair("colour_options", color.size) + Pair("colour_options_type", selectorType
                        .value)
                }.run {
                    // Both the setting and a non-empty banner fragment id are needed; a null
                    // bannerId is sent as an empty banner_id.
                    if (!settings.isCreditBannerEnabled ||
                        styleConfiguration.bannerFragmentId.isNullOrEmpty()) return@run this
                    plus(Pair("banner", "credit_banner")).plus(Pair("banner_id", bannerId ?: ""))
                }

            // quick_buy is put after every optional key, so each result carries it whichever
            // branches ran.
            return@with (params as MutableMap<String, Any?>).apply { put("quick_buy", quickBuy) }
        }
    }

// The PDP's credit banner shows in its CMS banner, so it follows that setting.
private val WelviZaView.isCreditBannerEnabled get() = isCmsBannerEnabled
