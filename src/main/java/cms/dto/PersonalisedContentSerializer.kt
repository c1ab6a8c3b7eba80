package cms.dto

import i10.KSerializer
import i10.SerializationException
import k10.SerialDescriptor
import k10.buildClassSerialDescriptor
import l10.Decoder
import l10.Encoder
import n10.JsonDecoder
import n10.contentOrNull
import n10.jsonObject
import n10.jsonPrimitive

object PersonalisedContentSerializer : KSerializer<PersonalisedContent> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("PersonalisedContentDTO")

    override fun deserialize(decoder: Decoder): PersonalisedContent {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Expected JSON")
        val jsonElement = jsonDecoder.decodeJsonElement()

        // An empty object maps to Empty before the type lookup. A non-object element fails at
        // jsonObject.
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

            // A non-empty object without a string "type" also becomes Empty, so its other fields
            // are dropped.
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
        // Item and Collection write the wrapped value directly, which is the unwrapped shape that
        // deserialize reads back.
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

            // Empty content writes nothing.
            is PersonalisedContent.Empty -> {
            }
        }
    }
}
