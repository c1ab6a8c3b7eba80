/*
 * Converts a JSON array of placement content into a list of PlacementContent and back, choosing a
 * concrete DTO serializer for each element. Decoding reads each element's "type" string and passes
 * the whole element to the matching serializer of the same Json instance, so that instance's
 * settings apply to every element. Elements that throw are dropped rather than failing the whole
 * list. Encoding picks the serializer from each value's runtime subtype and writes the results as
 * one JsonArray. A non-JSON decoder yields an empty list, while a non-JSON encoder throws.
 */
package cms.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

object ContentListSerializer : KSerializer<List<PlacementContent>> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("CmsPlacementContent")

    override fun deserialize(decoder: Decoder): List<PlacementContent> {
        // A non-JSON decoder, or a top-level value that is not an array, gives an empty list
        // instead of an error.
        val jsonDecoder = decoder as? JsonDecoder ?: return emptyList()
        val arr = jsonDecoder.decodeJsonElement() as? JsonArray ?: return emptyList()
        // Items that fail to decode are logged and left out of the result.
        return arr.mapNotNull { item ->
            runCatching {
                // An element that is not an object, or whose "type" is not a primitive, throws
                // here and is skipped. A missing "type" gives null and falls through to the
                // unknown DTO.
                val type = item.jsonObject["type"]?.jsonPrimitive?.content

                // Both "collection" and "personalised_collection_multi_teaser" decode to
                // CmsCollectionContent, and any other value becomes CmsUnknownPlacementContentDTO.
                // For example, [{"type":"collection",…}, {"type":"other"}, 42] gives a collection
                // and an unknown DTO, provided each of them decodes, while 42 is logged and
                // dropped.
                when (type) {
                    "collection" ->
                        jsonDecoder.json.decodeFromJsonElement(
                            CmsCollectionContent.serializer(),
                            item,
                        )

                    "personalizedContent" ->
                        jsonDecoder.json.decodeFromJsonElement(
                            PersonalisedContentDto.serializer(),
                            item,
                        )

                    "personalised_collection_multi_teaser" ->
                        jsonDecoder.json.decodeFromJsonElement(
                            CmsCollectionContent.serializer(),
                            item,
                        )

                    "externalContentPlaceholder" ->
                        jsonDecoder.json.decodeFromJsonElement(
                            CmsExternalContentPlaceholderDTO.serializer(),
                            item,
                        )

                    else ->
                        jsonDecoder.json.decodeFromJsonElement(
                            CmsUnknownPlacementContentDTO.serializer(),
                            item,
                        )
                }
            }.onFailure {
                // Timber.tag sets the tag only for the next log call on this thread, so it must
                // stay directly before Timber.d.
                Timber.tag("ContentRepository")
                Timber.d("Skipping invalid content item: $item due to ${it.message}")
            }.getOrNull()
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: List<PlacementContent>,
    ) {
        // Unlike deserialize, which returns an empty list, a non-JSON encoder is an error here.
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Expected JsonEncoder")

        // The when has no else branch, so it compiles only while these four cases cover every
        // PlacementContent subtype. Adding a subtype stops compilation until a branch for it is
        // added here.
        val jsonArray =
            JsonArray(
                value.map { content ->
                    when (content) {
                        is CmsCollectionContent ->
                            jsonEncoder.json.encodeToJsonElement(
                                CmsCollectionContent.serializer(),
                                content,
                            )

                        is PersonalisedContentDto ->
                            jsonEncoder.json.encodeToJsonElement(
                                PersonalisedContentDto.serializer(),
                                content,
                            )

                        is CmsExternalContentPlaceholderDTO ->
                            jsonEncoder.json.encodeToJsonElement(
                                CmsExternalContentPlaceholderDTO.serializer(),
                                content,
                            )

                        is CmsUnknownPlacementContentDTO ->
                            jsonEncoder.json.encodeToJsonElement(
                                CmsUnknownPlacementContentDTO.serializer(),
                                content,
                            )
                    }
                },
            )

        // The list is written as a single JSON array element, with entries in input order.
        jsonEncoder.encodeJsonElement(jsonArray)
    }
}
