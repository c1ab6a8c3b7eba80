/*
 * Builds a PeltedorItemMedia from a JSON object's "media" layers through a hand-written serializer
 * that only reads. Deserialization needs a JSON decoder and an object input. It takes the "layers"
 * array inside "media", decodes each element with StoryLayerItem and keeps the non-null results.
 * The serializer never fills type and products, so callers set them after decoding.
 */
package peltedor.data

import app.body.asJsonArrayOrNull
import app.body.asJsonObjectOrNull
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

@Serializable(with = PeltedorItemMedia.Serializer::class)
internal data class PeltedorItemMedia(
    val layers: List<StoryLayerItem>?
) {
    var type: String? = null
    var products: List<STRProductItem>? = null


    constructor() : this(null)

    companion object Serializer : KSerializer<PeltedorItemMedia> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
            "PeltedorItemMedia",
            PrimitiveKind.STRING
        )

        override fun serialize(encoder: Encoder, value: PeltedorItemMedia) {
            // Writing is not supported; nothing is encoded.
        }

        override fun deserialize(decoder: Decoder): PeltedorItemMedia {
            // Any decoder other than a JSON one fails here before anything is read.
            val jsonDecoder = decoder as? JsonDecoder ?: throw Exception("No JsonDecoder found")
            val jsonObject = jsonDecoder.decodeJsonElement().asJsonObjectOrNull()
                ?: throw Exception("No jsonObject found")
            val mediaObject =
                jsonObject["media"]?.let { mediaElement -> mediaElement.asJsonObjectOrNull() }
            // A missing or non-object "media", or a missing or non-array "layers", leaves this
            // null and is rejected below. An empty array gives an empty list and passes.
            val layers: List<StoryLayerItem>? = mediaObject?.let {
                it["layers"]?.asJsonArrayOrNull()?.let { layerObjectList ->
                    val layerList = mutableListOf<StoryLayerItem>()
                    layerObjectList.forEach {
                        val layerItem = jsonDecoder.json.decodeFromJsonElement(
                            StoryLayerItem,
                            it
                        )

                        // Null decode results are skipped, so three elements with one null result
                        // give two layers.
                        layerItem?.let { it1 ->
                            layerList.add(layerItem)
                        }
                    }
                    layerList
                }
            }

            if (layers == null) {
                throw Exception("No layers found")
            }

            return PeltedorItemMedia(
                layers = layers
            )
        }
    }
}
