/*
 * Decodes NavigationResults from JSON only. It reads the whole input as one JSON tree and pulls
 * each known key by name, so unknown keys are ignored and no key is required. The item list is
 * built one element at a time from the same tree, with each failure caught and logged inside the
 * loop.
 */
package navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import app.logging.AppLogger

object NavigationResultsSerializer : KSerializer<NavigationResults> {
    /**
     * The descriptor declares no elements, because decoding reads the JSON tree directly rather
     * than walking descriptor indices.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NavigationResults")

    override fun deserialize(decoder: Decoder): NavigationResults {
        // Any decoder that is not a JsonDecoder is rejected, since the key-based reads below need
        // its tree and its Json instance.
        val jsonDecoder = decoder as? JsonDecoder ?: run {
            val logger = AppLogger.logger
            logger.tag("NavigationResultsSerializer")
            logger.error("input is null")
            throw SerializationException("input is null")
        }
        // jsonObject fails if the top-level element is not a JSON object, such as an array or a
        // primitive.
        val json = jsonDecoder.decodeJsonElement().jsonObject

        // Each string field is decoded only when its key is present, and a present key is decoded
        // with the non-nullable String serializer.
        val id: String = if (json["id"] != null) {
            jsonDecoder.json.decodeFromJsonElement(String.serializer(), json["id"]!!)
        } else "";
        val language: String = if (json["language"] != null) {
            jsonDecoder.json.decodeFromJsonElement(String.serializer(), json["language"]!!)
        } else ""
        val realm: String = if (json["realm"] != null) {
            jsonDecoder.json.decodeFromJsonElement(String.serializer(), json["realm"]!!)
        } else ""

        val target: String = if (json["target"] != null) {

            // Only target uses the nullable serializer, so an explicit JSON null for target also
            // becomes an empty string.
            jsonDecoder.json.decodeFromJsonElement(String.serializer().nullable, json["target"]!!)    ?: ""
        } else ""
        val territory: String = if (json["territory"] != null) {
            jsonDecoder.json.decodeFromJsonElement(String.serializer(), json["territory"]!!)
        } else ""
        val title: String = if (json["title"] != null) {
            jsonDecoder.json.decodeFromJsonElement(String.serializer(), json["title"]!!)
        } else ""
        val viewType: String = if (json["viewType"] != null) {
            jsonDecoder.json.decodeFromJsonElement(String.serializer(), json["viewType"]!!)
        } else ""
        val primaryZenmeBexItems: ArrayList<PrimaryZenmeBexItem> = arrayListOf()
        // A missing key and a value that is not an array both leave the list empty.
        val primaryZenmeBexItemsJson = json["primaryZenmeBexItems"] as? JsonArray
        if (primaryZenmeBexItemsJson != null) {
            primaryZenmeBexItemsJson.forEach {
                // Each element is decoded on its own. Example: with three elements where the
                // second fails, the result holds the first and third in their original order, and
                // one warning is logged.
                try {
                    primaryZenmeBexItems.add(jsonDecoder.json.decodeFromJsonElement(PrimaryZenmeBexItem.serializer(), it))
                } catch (e: Exception) {
                    val logger = AppLogger.logger
                    logger.tag("NavigationResultsSerializer")
                    logger.warn("Failed to decode PrimaryZenmeBexItem, skipping item.", e)
                }
            }
        }

        return NavigationResults(
            id = id,
            language = language,
            realm = realm,
            target = target,
            territory = territory,
            title = title,
            viewType = viewType,
            primaryZenmeBexItems = primaryZenmeBexItems
        )
    }

    // Encoding is not supported; the value is only logged.
    override fun serialize(encoder: Encoder, value: NavigationResults) {
        val logger = AppLogger.logger
        logger.tag("NavigationResultsSerializer")
        logger.info("serialize: " + value)
    }
}
