// Stand-in for the retailer's classic Order API's bag (part of stubs/server/, see StandInServer):
// the visitor's bag (get, add one or several, change a line's quantity or size, remove), its free
// gift promotion and gift line, gift card and e-gift voucher lines, the stock options of an item
// for the size picker, the promo code / e-PIN apply, and the credit banner that the bag's decide call
// carries. One bag for the run, kept in memory; its lines, prices, stock and promotions are computed
// from the data's products and its "bag" section.
package server

import kotlin.math.round
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class Bag(private val server: StandInServer) : Area {
    /** One line of the bag: a product's colourway in a size, or a gift card with its own fields. */
    private class Line(val id: Int, val item: String, var option: String, var quantity: Int, val extra: JsonObject? = null, val price: Double = 0.0)

    private val lines = mutableListOf<Line>()
    private var nextId = 1
    private var giftRejected = false
    private val codes = mutableListOf<JsonObject>()
    private val settings get() = server.data["bag"]?.jsonObject ?: JsonObject(emptyMap())

    /** `/Order/v3/<channel>/<language>/<visitor>/<session>/<operation>`. */
    private val orderPath = Regex("/(?:api/)?Order/v3/([^/]+)/([^/]+)/[^/]*/[^/]*/(.+)")

    override fun answer(call: Call): Answer? = synchronized(this) {
        if (call.path.endsWith("/stockoptions")) return stockOptions(call.path.removeSuffix("/stockoptions").substringAfterLast('/'))
        val match = orderPath.matchEntire(call.path) ?: return null
        val operation = match.groupValues[3].trim('/')
        val id = operation.substringAfterLast('/').toIntOrNull()
        val body = runCatching { Json.parseToJsonElement(call.body) }.getOrNull()
        when {
            operation == "bag" && call.method == "GET" -> Unit
            operation == "bag" && call.method == "POST" -> {
                val requests = body?.jsonArray?.map { it.jsonObject }.orEmpty()
                if (requests.isEmpty() || !requests.all { available(it) }) return Answer.json("\"Item not available\"", 400)
                requests.forEach { add(it) }
            }
            operation.startsWith("bagp/") && id != null -> {
                val line = lines.firstOrNull { it.id == id } ?: return Answer.notFound("no line $id")
                val request = body?.jsonObject ?: return Answer.json("\"No update\"", 400)
                val option = request.string("optionNumber") ?: line.option
                val quantity = request.int("quantity") ?: line.quantity
                if (quantity < 1 || quantity > maxQuantity(line.item, option)) return Answer.json("\"Quantity not available\"", 400)
                line.option = option
                line.quantity = quantity
            }
            // bag/<line> and bag/removeCustomItemFromBag/<line>
            operation.startsWith("bag/") && call.method == "DELETE" && !operation.startsWith("bag/removegift/") && id != null ->
                if (!lines.removeIf { it.id == id }) return Answer.notFound("no line $id")
            operation.startsWith("bag/removegift/") -> giftRejected = true
            operation.startsWith("bag/addgift/") -> giftRejected = false
            operation == "AddGiftCardToBag" || operation == "AddCustomItem" ->
                if (body !is JsonObject || !addGiftCard(body)) return Answer.json("\"Card not available\"", 400)
            operation == "bag/addegiftvoucher" -> if (body !is JsonObject || !addVoucher(body)) return Answer.json("\"Card not available\"", 400)
            operation == "linktobag" -> add((body as? JsonObject)?.get("bagItem")?.jsonObject?.takeIf { available(it) }
                ?: return Answer.json("\"Item not available\"", 400))
            operation == "applypromotioncode" || operation == "applyinputcode" -> return applyCode(call.body)
            else -> return null
        }
        return Answer.json(bag(match.groupValues[1]))
    }

    private fun colourway(item: String) = server.data.colourway(item)

    /** The size an option number names: options count the product's sizes from "01". */
    private fun size(product: JsonObject, option: String) = product.strings("sizes").getOrNull((option.toIntOrNull() ?: 0) - 1)

    private fun stock(item: String, option: String): Int {
        val (product, colour) = colourway(item) ?: return 0
        return size(product, option)?.let { colour["stock"]?.jsonObject?.int(it) } ?: 0
    }

    private fun maxQuantity(item: String, option: String) = minOf(stock(item, option), settings.int("maxQuantity") ?: 10)

    private fun lineOf(item: String, option: String) = lines.firstOrNull { it.item == item && it.option == option && it.extra == null }

    /** Whether a request's item is in stock in its size for the quantity asked, with what the bag holds of it. */
    private fun available(request: JsonObject): Boolean {
        val item = request.string("ItemNumber")?.replace("-", "") ?: return false
        val option = request.string("OptionNumber") ?: return false
        return stock(item, option) >= (request.int("Quantity") ?: 1) + (lineOf(item, option)?.quantity ?: 0)
    }

    /** Adds a request's item in its size, to its line when the bag has one. */
    private fun add(request: JsonObject) {
        val item = request.string("ItemNumber").orEmpty().replace("-", "")
        val option = request.string("OptionNumber").orEmpty()
        val quantity = request.int("Quantity") ?: 1
        lineOf(item, option)?.let { it.quantity += quantity } ?: run { lines += Line(nextId++, item, option, quantity) }
    }

    /**
     * A gift card or e-gift voucher of the data's gift cards: its title, and its value the one that
     * the option given numbers (the app sends the option number, not an amount); false for an
     * unknown card or value.
     */
    private fun addCard(item: String, option: String?, fields: JsonObject): Boolean {
        val (title, value) = server.data.giftCardValue(item, option ?: return false) ?: return false
        lines += Line(nextId++, item, option, 1, price = amount(value), extra = buildJsonObject {
            put("Description", title)
            put("SizeDescription", value)
            fields.forEach { (key, field) -> put(key, field) }
        })
        return true
    }

    private fun addGiftCard(request: JsonObject): Boolean {
        val delivery = request["deliveryDetails"]?.jsonObject ?: JsonObject(emptyMap())
        return addCard(request.string("itemId").orEmpty(), request.string("onWebAmount"), buildJsonObject {
            put("GiftCardMessage", request.string("etchedCardMessage"))
            put("GiftCardName", listOfNotNull(request.string("recipientFirstName"), request.string("recipientLastName")).joinToString(" ").trim())
            put("GiftCardDeliveryDate", request.string("deliveryDate"))
            put("GiftCardPostcode", delivery.string("postcode"))
            put("GiftCardAddressLine1", delivery.string("addressLine1"))
            put("GiftCardAddressLine5", "GiftCard")
            put("FulfilmentType", "GiftCard")
            put("CustomItemReference", "GC$nextId")
        })
    }

    private fun addVoucher(request: JsonObject) = addCard(request.string("itemNumber").orEmpty(), request.string("optionNumber"), buildJsonObject {
        put("GiftCardMessage", request.string("message"))
        put("GiftCardName", request.string("recipientName"))
        put("GiftCardDeliveryDate", request.string("deliveryDate"))
        // The bag tells an e-voucher line by the recipient's address in its stock message.
        put("StockMessage", request.string("recipientEmail"))
        put("FulfilmentType", "EVoucher")
    })

    /** A value's amount: the number in "£25", "25" or "25.00". */
    private fun amount(text: String?) = text?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull() ?: 0.0

    /** A promo code or e-PIN, as the JSON string the app sends: one of the data's codes is taken, another refused. */
    private fun applyCode(body: String): Answer {
        val code = runCatching { Json.parseToJsonElement(body).jsonPrimitive.content }.getOrDefault("").trim()
        val known = settings.objects("codes").firstOrNull { it.string("code").equals(code, true) }
            ?: return Answer.json(JsonPrimitive("Sorry, the code $code is not valid"), 400)
        if (known !in codes) codes += known
        return Answer.json(JsonPrimitive("Code ${known.string("code")} applied: ${known.string("description")}"))
    }

    /** Sizes of an item with their stock, for the bag's size picker. */
    private fun stockOptions(item: String): Answer {
        val (product, colour) = colourway(item) ?: return Answer.notFound("no item $item")
        return Answer.json(buildJsonObject {
            putJsonObject("ItemOptionInfo") {
                put("ItemNumber", item.replace("-", ""))
                put("StyleName", product.string("title"))
                put("IsComingSoon", false)
                put("IsComingSoonEnabled", false)
                putJsonArray("Options") {
                    product.strings("sizes").forEachIndexed { index, size ->
                        val (status, text) = stockText(colour["stock"]?.jsonObject?.int(size) ?: 0)
                        add(buildJsonObject {
                            putJsonObject("Stock") { put("Status", status); put("Text", text) }
                            put("OptionNumber", option(index))
                            put("Name", size)
                            put("Price", price(product.number("price") ?: 0.0).toString())
                            put("IsDiscounted", product.number("wasPrice") != null)
                            put("MarkdownType", "")
                        })
                    }
                }
            }
        })
    }

    private fun option(index: Int) = (index + 1).toString().padStart(2, '0')

    private fun stockText(stock: Int) = when {
        stock <= 0 -> "SoldOut" to "Out of stock"
        stock <= (settings.int("lowStock") ?: 2) -> "LowStock" to "Only $stock left"
        else -> "InStock" to "In stock"
    }

    private fun price(value: Double) = round(value * 100) / 100

    /** The bag as the app reads it: its lines, the free gift promotion or gift, the codes applied and the totals. */
    private fun bag(channel: String): JsonObject {
        val products = lines.map { line -> line to colourway(line.item).takeIf { line.extra == null } }
        val goods = lines.sumOf { line -> line.quantity * (products.first { it.first == line }.second?.first?.number("price") ?: line.price) }
        val gift = settings["freeGift"]?.jsonObject
        val giftStyles = gift?.strings("styles").orEmpty()
        val giftSpend = products.filter { (_, found) -> found?.first?.string("style") in giftStyles }
            .sumOf { (line, found) -> line.quantity * (found?.first?.number("price") ?: 0.0) }
        val giftEarned = gift != null && giftSpend >= (gift.number("threshold") ?: Double.MAX_VALUE)
        val incentives = codes.map { code ->
            code to -price(goods * (code.number("percent") ?: 0.0) / 100)
        }
        val currency = server.data.currency(channel)
        return buildJsonObject {
            putJsonObject("Bag") {
                // The website's session: signed in, the bag is its account's.
                put("Authenticated", server.signedIn != null)
                put("AccountNumber", server.signedIn.orEmpty())
                put("Currency", currency)
                put("ItemCount", lines.sumOf { it.quantity })
                put("OrderGoodsValue", price(goods))
                put("FinalOrderValue", price(goods + incentives.sumOf { it.second }))
                putJsonArray("Items") {
                    products.forEach { (line, found) -> add(line(line, found)) }
                    if (giftEarned) add(giftLine(gift!!))
                }
                // The promotion offered on each line of its styles, until the spend earns the gift.
                if (gift != null && !giftEarned) putJsonArray("PotentialFreeGiftPromotions") {
                    products.filter { (_, found) -> found?.first?.string("style") in giftStyles }.forEach { (line, found) ->
                        add(buildJsonObject {
                            put("PromotionCode", gift.string("promotion"))
                            put("ItemBrand", found?.first?.string("brand"))
                            put("ItemsNumberOption", JsonArray(listOf(JsonPrimitive(found!!.second.string("item") + line.option))))
                            put("PromotionURL", server.local(gift.string("url").orEmpty()))
                            put("DisplayMessage", gift.string("message"))
                        })
                    }
                }
                putJsonArray("ChargesAndIncentives") {
                    incentives.forEach { (code, amount) ->
                        add(buildJsonObject {
                            put("Type", "Incentive")
                            put("AdditionalCode", code.string("code"))
                            put("AdditionalAmount", amount)
                            put("OfferShortDescription", code.string("description"))
                        })
                    }
                }
            }
        }
    }

    private fun line(line: Line, found: Pair<JsonObject, JsonObject>?): JsonObject = buildJsonObject {
        put("ItemID", line.id)
        put("ItemNumber", line.item)
        put("OptionNo", line.option)
        put("Quantity", line.quantity)
        put("CanOrder", true)
        if (found == null) {
            put("Price", line.price)
            line.extra?.forEach { (key, value) -> put(key, value) }
            return@buildJsonObject
        }
        val (product, colour) = found
        val stock = stock(line.item, line.option)
        val (status, text) = stockText(stock)
        put("Description", product.string("title"))
        put("SizeDescription", size(product, line.option))
        put("Price", product.number("price") ?: 0.0)
        put("IsSalePrice", product.number("wasPrice") != null)
        put("MaxQuantity", maxQuantity(line.item, line.option))
        put("CanUpdateQty", true)
        put("CanUpdateSize", product.strings("sizes").size > 1)
        put("CanSaveForLater", true)
        put("StockStatus", status)
        put("StockMessage", text)
        put("Url", server.base + "/style/" + product.string("style"))
        put("ItemBrand", product.string("brand"))
        put("Department", product.string("department"))
        put("ItemCategory", product.string("category"))
        put("ProductName", product.string("title"))
        put("Image", colour.string("item")?.let { server.base + "/images/thumb/" + it.replace("-", "") + ".png" })
    }

    private fun giftLine(gift: JsonObject) = buildJsonObject {
        put("ItemID", gift.int("lineId") ?: 999)
        put("ItemNumber", gift.string("item"))
        put("OptionNo", "01")
        put("Description", gift.string("description"))
        put("Quantity", 1)
        put("Price", 0.0)
        put("TotalPriceFormatted", "Free")
        put("IsFreeGiftItem", true)
        put("Rejected", giftRejected)
        put("CanOrder", true)
    }

    companion object {
        /**
         * The credit banner's action for a decide call (Recommendations) with the bag's page view
         * and its cart: the image of the data's `bag.creditBanner` once the cart reaches its spend.
         */
        fun creditBanner(server: StandInServer, events: List<JsonObject>): JsonObject? {
            val banner = server.data["bag"]?.jsonObject?.get("creditBanner")?.jsonObject ?: return null
            val carts = events.filter { it.string("eventType")?.endsWith(":Cart") == true }
            if (carts.isEmpty() || events.none { it.string("pageType") == "shoppingBag" }) return null
            val value = carts.flatMap { it.objects("cartLines") }.sumOf { (it.string("value")?.toDoubleOrNull() ?: 0.0) * (it.int("quantity") ?: 1) }
            if (value < (banner.number("spend") ?: 0.0)) return null
            return buildJsonObject {
                put("component", "credit")
                putJsonObject("json") { put("imageURL", server.local(banner.string("image").orEmpty())) }
            }
        }
    }
}

/** The product and colourway of an item number (with or without its dash). */
fun StandInData.colourway(item: String): Pair<JsonObject, JsonObject>? = list("products").firstNotNullOfOrNull { product ->
    product.objects("colours").firstOrNull { it.string("item")?.replace("-", "").equals(item.replace("-", ""), true) }?.let { product to it }
}

/** The currency of the country whose channel is [channel]. */
fun StandInData.currency(channel: String) = list("countries").firstOrNull { it.string("ChannelCode") == channel }?.string("CurrencyCode")
