// Stand-in for the two product review services (part of stubs/server/, see StandInServer): the
// Jalnelia reviews summary (the item's rating summary with its reviews) and the Valdelio product
// reviews (a page of the reviews, the item's statistics in its includes), which the reviews flag
// picks between. Both come from the data's products: the summary is the product's rating and review
// count with its `ratings` breakdown, the reviews its written `reviews`, newest first.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class Reviews(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val path = call.path.split('/').filter { it.isNotEmpty() }
        return when {
            // review/<realm>/<channel>/<language>/v1/products/<item>/reviews/summary
            path.size == 9 && path[0] == "review" && path.takeLast(2) == listOf("reviews", "summary") -> summary(path[6])
            // <realm>/<channel>/<language>/productreviews/<item>?Limit=&Offset=
            path.size == 5 && path[3] == "productreviews" ->
                page(path[4], call.param("Limit")?.toIntOrNull() ?: 100, call.param("Offset")?.toIntOrNull() ?: 0)
            else -> null
        }
    }

    private fun product(item: String): JsonObject? = server.data.colourway(item)?.first

    /** The product's breakdown by stars, five first. */
    private fun breakdown(product: JsonObject) = (product["ratings"] as? JsonObject).orEmpty().entries
        .sortedByDescending { it.key }.map { it.key.toInt() to (it.value as JsonPrimitive).content.toInt() }

    private fun summary(item: String): Answer {
        val product = product(item) ?: return Answer.notFound("no item $item")
        return Answer.json(buildJsonObject {
            put("itemNumber", item)
            putJsonObject("ratingSummary") {
                put("overallRating", product.number("rating"))
                put("totalReviewCount", product.int("reviewCount"))
                putJsonArray("ratingBreakdown") { breakdown(product).forEach { (stars, count) -> add(buildJsonObject { put("count", count); put("rating", stars) }) } }
            }
            putJsonArray("reviews") {
                product.objects("reviews").forEach { review ->
                    add(buildJsonObject {
                        put("dateCreated", review.string("date"))
                        put("isImported", false)
                        put("lastModified", review.string("date"))
                        put("rating", review.number("rating"))
                        put("review", review.string("text"))
                        put("source", "web")
                        putJsonObject("user") { put("location", review.string("location")); put("name", review.string("name")) }
                    })
                }
            }
        })
    }

    private fun page(item: String, limit: Int, offset: Int): Answer {
        val product = product(item) ?: return Answer.notFound("no item $item")
        val reviews = product.objects("reviews")
        return Answer.json(buildJsonObject {
            put("TotalResults", reviews.size)
            put("Limit", limit)
            put("Offset", offset)
            put("Results", buildJsonArray {
                reviews.drop(offset).take(limit).forEachIndexed { index, review ->
                    add(buildJsonObject {
                        put("Id", "$item-${offset + index + 1}")
                        put("ProductId", item)
                        put("Rating", review.int("rating"))
                        put("SubmissionTime", review.string("date") + "T00:00:00.000+00:00")
                        put("ReviewText", review.string("text"))
                        put("UserNickname", review.string("name"))
                        put("UserLocation", review.string("location"))
                    })
                }
            })
            putJsonObject("Includes") {
                putJsonObject("Products") {
                    putJsonObject(item) {
                        put("Id", item)
                        putJsonObject("ReviewStatistics") {
                            put("TotalReviewCount", product.int("reviewCount"))
                            put("AverageOverallRating", product.number("rating"))
                            putJsonArray("RatingDistribution") {
                                breakdown(product).forEach { (stars, count) -> add(buildJsonObject { put("RatingValue", stars); put("Count", count) }) }
                            }
                        }
                    }
                }
            }
        })
    }
}
