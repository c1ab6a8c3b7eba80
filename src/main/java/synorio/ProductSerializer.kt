/*
 * Turns one JSON object into a Product by reading fixed keys by name, then scanning every key for
 * "_price" or "_description" suffixes to fill the regional maps. It only decodes, since encoding
 * throws. Reading through JsonObject ties it to the Json format.
 */
package synorio

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

object ProductSerializer : KSerializer<Product> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Product")

    override fun deserialize(decoder: Decoder): Product {
        // The whole element is read as a JsonObject first so that arbitrary keys can be inspected.
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())

        // A missing or JSON null title, url or product_id becomes an empty string, while image2
        // and description stay null.
        val title = jsonObject["title"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val thumbnailImage = jsonObject["image2"]?.jsonPrimitive?.contentOrNull
        val productUrl = jsonObject["url"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val productId = jsonObject["product_id"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val description = jsonObject["description"]?.jsonPrimitive?.contentOrNull
        // A price that is absent, null or not numeric, such as "n/a", leaves price null.
        val price = jsonObject["price"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull()

        // Extract dynamic market-specific dictionaries by inspecting matching runtime string keys
        val regionalPrices = linkedMapOf<String, Double>()
        val regionalDescriptions = linkedMapOf<String, String>()

        jsonObject.keys.forEach { key ->
            when {
                // Keys are stored whole, so "uk_price": "9.5" becomes regionalPrices["uk_price"] =
                // 9.5, the form getLocalizedPrice looks up. Plain "price" lacks the underscore and
                // is skipped.
                key.endsWith("_price") -> {
                    jsonObject[key]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull()?.let { parsedPrice ->
                        regionalPrices[key] = parsedPrice
                    }
                }
                key.endsWith("_description") -> {
                    jsonObject[key]?.jsonPrimitive?.contentOrNull?.let { parsedDescription ->
                        regionalDescriptions[key] = parsedDescription
                    }
                }
            }
        }

        return Product(
            title = title,
            thumbnailImage = thumbnailImage,
            url = productUrl,
            productId = productId,
            description = description,
            price = price,
            regionalPrices = regionalPrices,
            regionalDescriptions = regionalDescriptions
        )
    }

    override fun serialize(encoder: Encoder, value: Product) {
        throw NotImplementedError("Serialization is not supported")
    }
}
