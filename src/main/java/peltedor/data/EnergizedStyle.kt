/*
 * Decodes a JSON object with short keys into an EnergizedStyle holding an optional thumbnail
 * width, height and corner radius, a cover position and cover visibility. Only reading is
 * supported: serialize writes nothing, and deserialize needs a JsonDecoder. Each field is read on
 * its own, so a missing key or a value of the wrong kind leaves just that field null.
 */
package peltedor.data

import app.body.asJsonObjectOrNull
import app.body.asJsonPrimitiveOrNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.floatOrNull

@Serializable(with = EnergizedStyle.EnergizedStyleSerializer::class)
internal data class EnergizedStyle(
    val thumbnailWidth: Float?,
    val thumbnailHeight: Float?,
    val thumbnailRadius: Float?,
    val coverPosition: CoverPosition?,
    val coverVisible: Boolean?
) {
    internal class EnergizedStyleSerializer : KSerializer<EnergizedStyle?> {
        override val descriptor: SerialDescriptor
            get() = EnergizedStyle.descriptor

        override fun serialize(encoder: Encoder, value: EnergizedStyle?) {
            // No-op. Serialize operation is disabled for PeltedorStyle model.
        }

        override fun deserialize(decoder: Decoder): EnergizedStyle? {
            // Casting to JsonDecoder ties this serializer to the Json format, and any other
            // decoder makes deserialize throw before anything is read.
            val input = decoder as? JsonDecoder
                ?: throw Exception("EnergizedStyle Deserialize Exception: No JsonDecoder found")

            // When the element is not an object, asJsonObjectOrNull gives null, and the whole
            // style decodes as null instead of failing.
            return input.decodeJsonElement().asJsonObjectOrNull()?.let { json ->
                EnergizedStyle(
                    thumbnailWidth = json["t_w"]?.asJsonPrimitiveOrNull()?.floatOrNull,
                    thumbnailHeight = json["t_h"]?.asJsonPrimitiveOrNull()?.floatOrNull,
                    thumbnailRadius = json["t_r"]?.asJsonPrimitiveOrNull()?.floatOrNull,
                    coverPosition = json["sg_c_t_p"]?.asJsonPrimitiveOrNull()?.let {
                        // The primitive is passed to CoverPosition.serializer through the
                        // decoder's own Json instance, so that instance's configuration also
                        // applies to the nested value.
                        input.json.decodeFromJsonElement(CoverPosition.serializer, it)
                    },
                    coverVisible = json["sg_c_visible"]?.asJsonPrimitiveOrNull()?.booleanOrNull
                )
            }
        }
    }

    internal companion object {
        internal val serializer = EnergizedStyleSerializer()
        internal val descriptor = PrimitiveSerialDescriptor("PeltedorStyle", PrimitiveKind.STRING)
    }
}
