/*
 * Decides which PersonalisedContent variant a JSON object becomes and writes each variant back
 * out. Decoding reads the object once as a JsonElement. An empty object, or one whose "type" is
 * missing or null, becomes Empty. "teaser" becomes Item through CmsItem's serializer, and any
 * other type becomes Collection through PlacementContent's serializer. Encoding delegates to the
 * same inner serializers, so the wrapper adds no fields of its own.
 */
package cms.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object PersonalisedContentSerializer : KSerializer<PersonalisedContent> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("PersonalisedContentDTO")

    override fun deserialize(decoder: Decoder): PersonalisedContent {
        // Only JSON input is supported, and anything else throws.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Expected JSON")
        val jsonElement = jsonDecoder.decodeJsonElement()

        // jsonObject throws for a non-object value such as an array, and nothing catches it, so
        // the whole decode fails.
        if (jsonElement.jsonObject.isEmpty()) {
            return PersonalisedContent.Empty
        }
        val type = jsonElement.jsonObject["type"]?.jsonPrimitive?.contentOrNull

        return when (type) {
            "teaser" ->
                PersonalisedContent.Item(
                    jsonDecoder.json.decodeFromJsonElement(
                        CmsItem.serializer(),
                        jsonElement,
                    ),
                )

            // Reached when the object has fields but no "type", or "type" is JSON null. For
            // example, {"id":"a"} gives Empty and its other fields are ignored.
            null ->
                PersonalisedContent.Empty

            else ->
                PersonalisedContent.Collection(
                    jsonDecoder.json.decodeFromJsonElement(
                        PlacementContent.serializer(),
                        jsonElement,
                    ),
                )
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: PersonalisedContent,
    ) {
        when (value) {
            is PersonalisedContent.Item ->
                encoder.encodeSerializableValue(
                    CmsItem.serializer(),
                    value.item,
                )

            is PersonalisedContent.Collection ->
                encoder.encodeSerializableValue(
                    PlacementContent.serializer(),
                    value.content,
                )

            // Empty content writes an empty object.
            is PersonalisedContent.Empty -> {
                // Opening and closing a structure with no elements produces {}, which the
                // empty-object check in deserialize maps back to Empty.
                encoder.beginStructure(descriptor).endStructure(descriptor)
            }
        }
    }
}
