/*
 * Decodes a ribbon title given either as a JSON string or as an object of language-to-text
 * entries, producing RibbonTitle.Plain or RibbonTitle.Localized for later localize lookups. It
 * reads a raw JsonElement, so only a JSON decoder works, and arrays or non-string primitives yield
 * an empty Plain title. Encoding writes a Plain title back as its bare string.
 */
package recommendations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object RibbonTitleSerializer : KSerializer<RibbonTitle> {
    /**
     * Declared as a string kind, matching how Plain titles are encoded.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("JalviVoRibbonTitle", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RibbonTitle {
        val jsonDecoder =
            decoder as? JsonDecoder
                ?: throw IllegalArgumentException("This serializer can only be used with JSON")

        val element = jsonDecoder.decodeJsonElement()

        return when (element) {
            // Case 1: It is a simple string "hero"
            is JsonPrimitive -> {
                if (element.isString) {
                    RibbonTitle.Plain(element.content)
                } else {
                    // Non-string primitives (numbers, booleans, null) give an empty title
                    RibbonTitle.Plain("")
                }
            }

            // Case 2: It is a Map { "en": "...", "de": "..." }
            is JsonObject -> {
                // Primitive values keep their text form: {"en": "Top", "de": 3} maps en to Top and
                // de to 3, and a JSON null value becomes the text null.
                val map =
                    element.entries.associate { (key, value) ->
                        // Values that are not primitives become an empty string
                        key to (value as? JsonPrimitive)?.content.orEmpty()
                    }
                RibbonTitle.Localized(localizations = map as LinkedHashMap<String, String>)
            }

            else -> RibbonTitle.Plain("")
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: RibbonTitle,
    ) {
        when (value) {
            is RibbonTitle.Plain -> encoder.encodeString(value.value)
            is RibbonTitle.Localized -> {
                throw SerializationException("Serialization of Localized not fully implemented")
            }
        }
    }
}
