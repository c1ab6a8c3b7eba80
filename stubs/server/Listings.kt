// Stand-in for the retailer's site search (part of stubs/server/, see StandInServer): the product
// lists of a keyword, a category, a brand, the sale and the clearance (`api/<path>?w=&af=&sort=&page=`),
// computed from the data's products, departments and brands: the path and keyword choose the
// products, the af filters (brand, colour, size, minprice, maxprice) narrow them, the sort orders
// them and the page cuts them; the facets and the price range are those of the products chosen.
package server

import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class Listings(private val server: StandInServer) : Area {
    /** The sorts the search knows, by their code, with the names it shows; the first is the default. */
    private val sorts = linkedMapOf<String, Pair<String, Comparator<JsonObject>>>(
        "bst" to ("Bestsellers" to compareByDescending { it.int("reviewCount") ?: 0 }),
        "price" to ("Price: Low to High" to compareBy { it.number("price") ?: 0.0 }),
        "pricedesc" to ("Price: High to Low" to compareByDescending { it.number("price") ?: 0.0 }),
        "rating" to ("Rating" to compareByDescending { it.number("rating") ?: 0.0 }),
    )

    override fun answer(call: Call): Answer? {
        if (!call.path.startsWith("/api/") || "/catalogue/" in call.path) return null
        val path = call.path.removePrefix("/api/").trim('/')
        val products = server.data.list("products")
        val (chosen, title) = when {
            path == "search" -> products to call.param("w").orEmpty()
            path.startsWith("shop/") -> shop(path.removePrefix("shop/"), products) ?: return Answer.notFound("no such category: $path")
            path.substringBefore('/') in listOf("sale", "clearance") -> {
                // The sale's or clearance's products, of the department or category that the path may name.
                val kind = path.substringBefore('/')
                val (within, _) = shop(path.substringAfter('/', "").split('/').filter { it in ids() }.joinToString("-"), products) ?: (products to "")
                within.filter { it.flag(kind) } to kind.replaceFirstChar { it.uppercase() }
            }
            else -> return null
        }
        val words = call.param("w").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val matched = chosen.filter { product -> words.all { Regex("\\b" + Regex.escape(it)).containsMatchIn(text(product)) } }
        val filters = call.param("af").orEmpty().split(' ').filter { ':' in it }
            .groupBy({ it.substringBefore(':') }, { it.substringAfter(':') })
        val sort = call.param("sort").orEmpty().takeIf { it in sorts } ?: sorts.keys.first()
        val filtered = matched.filter { product -> filters.all { (code, values) -> passes(product, code, values) } }
            .sortedWith(sorts.getValue(sort).second)
        val page = call.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pages = (filtered.size + PAGE_SIZE - 1) / PAGE_SIZE
        val prices = matched.mapNotNull { it.number("price") }
        return Answer.json(buildJsonObject {
            put("success", true)
            put("responseCode", 200)
            putJsonObject("results") {
                put("title", title)
                putJsonObject("pagination") {
                    put("totalItems", filtered.size); put("currentPage", page); put("pageSize", PAGE_SIZE); put("totalPages", pages)
                }
                putJsonObject("query") { put("sort", sort); put("sortFriendlyValue", sorts.getValue(sort).first) }
                // The price range in bands of 50, so that the filter's steps of 250 fall on round prices.
                if (prices.isNotEmpty()) putJsonObject("prices") {
                    put("minimumPrice", floor(prices.min() / 50).toInt() * 50)
                    put("maximumPrice", ceil(prices.max() / 50).toInt() * 50)
                }
                put("facets", facets(matched, filters))
                put("styles", buildJsonArray { filtered.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(style(it)) } })
            }
        })
    }

    /**
     * A category's products: the path's words each name the product's department, category or
     * sub-category (`women-dresses`, `men/shirts`), and `brand-<id>` last names its brand; null when a
     * word names none of them.
     */
    private fun shop(slug: String, products: List<JsonObject>): Pair<List<JsonObject>, String>? {
        val brand = slug.substringAfter("brand-", "").takeIf { it.isNotEmpty() }
        val words = slug.substringBefore("brand-").split('-', '/', '_').filter { it.isNotEmpty() }
        val titles = sections().associate { it.string("id") to it.string("title") }
        val brandName = brand?.let { id -> server.data.list("brands").firstOrNull { it.string("id") == id }?.string("name") ?: return null }
        if (words.any { it !in titles } || (words.isEmpty() && brand == null)) return null
        val chosen = products.filter { product ->
            words.all { it in listOf(product.string("department"), product.string("category"), product.string("subcategory")) } &&
                (brand == null || product.string("brand") == brand)
        }
        return chosen to (brandName ?: titles[words.last()].orEmpty())
    }

    /** What a keyword's words are looked for in (at a word's start): the product's title, brand, department, categories and colours. */
    private fun text(product: JsonObject): String {
        val ids = listOf(product.string("department"), product.string("category"), product.string("subcategory"))
        return (listOf(product.string("title"), brandName(product)) + sections().filter { it.string("id") in ids }.map { it.string("title") } +
            product.objects("colours").map { it.string("name") }).joinToString(" ").lowercase()
    }

    private fun ids() = sections().mapNotNull { it.string("id") }.toSet()

    /** The data's departments, their categories and sub-categories. */
    private fun sections() = server.data.list("departments").flatMap { department ->
        listOf(department) + department.objects("categories").flatMap { listOf(it) + it.objects("subcategories") }
    }

    private fun brandName(product: JsonObject) =
        server.data.list("brands").firstOrNull { it.string("id") == product.string("brand") }?.string("name") ?: product.string("brand").orEmpty()

    /** The facet values a product has, by facet code. */
    private fun values(product: JsonObject, code: String): List<String> = when (code) {
        "brand" -> listOfNotNull(product.string("brand"))
        "colour" -> product.objects("colours").mapNotNull { it.string("name")?.lowercase()?.replace(' ', '-') }
        "size" -> product.strings("sizes")
        else -> emptyList()
    }

    private fun passes(product: JsonObject, code: String, values: List<String>): Boolean {
        val price = product.number("price") ?: 0.0
        return when (code) {
            "minprice" -> values.all { price >= (it.toDoubleOrNull() ?: 0.0) }
            "maxprice" -> values.all { price <= (it.toDoubleOrNull() ?: Double.MAX_VALUE) }
            else -> values(product, code).any { it in values }
        }
    }

    /** The brand (popular brands first), colour and size facets of [products], with the filters in force ticked. */
    private fun facets(products: List<JsonObject>, filters: Map<String, List<String>>) = buildJsonArray {
        val brands = server.data.list("brands").sortedByDescending { it.flag("popular") }
        val facetTitles = mapOf("brand" to "Brand", "colour" to "Colour", "size" to "Size")
        facetTitles.forEach { (code, facetTitle) ->
            // Each value counts the products that the other facets' filters leave.
            val counts = linkedMapOf<String, Int>()
            products.filter { product -> filters.all { (other, values) -> other == code || passes(product, other, values) } }
                .forEach { product -> values(product, code).distinct().forEach { counts[it] = (counts[it] ?: 0) + 1 } }
            val codes = if (code == "brand") brands.mapNotNull { it.string("id") }.filter { it in counts } else counts.keys.toList()
            if (codes.isNotEmpty()) addJsonObject {
                put("title", facetTitle)
                put("code", code)
                putJsonArray("facetItems") {
                    codes.forEach { value ->
                        addJsonObject {
                            put("code", value)
                            put("count", counts.getValue(value))
                            put("selected", value in filters[code].orEmpty())
                            put("title", if (code == "brand") brands.first { it.string("id") == value }.string("name") else
                                products.flatMap { it.objects("colours") }.firstOrNull { it.string("name")?.lowercase()?.replace(' ', '-') == value }?.string("name") ?: value)
                        }
                    }
                }
            }
        }
    }

    /** A product as the search's style: one variant a colour, its image at the thumbnail pattern of the flags. */
    private fun style(product: JsonObject) = buildJsonObject {
        val price = product.number("price") ?: 0.0
        val was = product.number("wasPrice")
        val image = server.local((server.data["flags"] as JsonObject).string("app.configuration.imageurl.product_thumb").orEmpty())
        put("id", product.string("style"))
        put("styleNo", product.string("style"))
        put("title", product.string("title"))
        put("brand", brandName(product))
        put("department", product.string("department"))
        put("category", product.string("category"))
        put("price", price)
        put("originalPrice", was ?: price)
        put("hasMarkDownPrice", was != null && was > price)
        putJsonArray("variants") {
            product.objects("colours").forEach { colour ->
                addJsonObject {
                    put("productNo", wireItem(colour.string("item").orEmpty()))
                    put("title", product.string("title"))
                    put("colour", colour.string("name"))
                    put("price", price)
                    put("maxOriginalPrice", was ?: price)
                    putJsonArray("medias") { add(image.replace("{0}", colour.string("item").orEmpty())) }
                }
            }
        }
    }

    private fun JsonObject.flag(key: String) = (this[key] as? kotlinx.serialization.json.JsonPrimitive)?.content == "true"

    companion object {
        /** The styles a page of results holds. */
        const val PAGE_SIZE = 3
    }
}
