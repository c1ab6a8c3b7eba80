/*
 * Converts a media record of nine optional strings and two optional flags to and from
 * kotlinx.serialization formats through a hand-written GeneratedSerializer. The descriptor fixes
 * eleven positions, 0 for id through 10 for isHeroImage. childSerializers, the decode branches and
 * the encode checks all use those same numbers, so a field added or moved must be changed in every
 * one of them. Decoding accepts elements in any order, and a repeated element overwrites its
 * local. Encoding writes an element only when it is non-null or the format asks for defaults.
 */
package product.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor

/**
 * Every property is nullable with a null default, so Media() is a valid empty value and any subset
 * of fields may appear in the input.
 */
@Serializable(with = Media.MediaSerializer::class)
data class Media (
    val id: String? = null,
    val name: String? = null,
    val level: String? = null,
    val type: String? = null,
    val imageType: String? = null,
    val shotType: String? = null,
    val webType: String? = null,
    val outlet: String? = null,
    val pageNo: String? = null,
    val alsoItemLevel: Boolean? = null,
    val isHeroImage: Boolean? = null
) {

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object MediaSerializer : GeneratedSerializer<Media> {
        /**
         * The count 11 equals the number of addElement calls below. Each element is flagged true
         * because every property has a default.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("totalplatform.agents.productdata.models.response.remote.product.Media", this, 11).apply {
            addElement("id", true)
            addElement("name", true)
            addElement("level", true)
            addElement("type", true)
            addElement("imageType", true)
            addElement("shotType", true)
            addElement("webType", true)
            addElement("outlet", true)
            addElement("pageNo", true)
            addElement("alsoItemLevel", true)
            addElement("isHeroImage", true)
        }


        /**
         * Nine nullable String serializers come first, then two nullable Boolean serializers, in
         * descriptor order. Swapping an entry without moving the matching addElement call would
         * pair an element with the wrong serializer.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
        )

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): Media {
            // Each local starts as null, which is also the final value for any element the input
            // never mentions.
            var id: String? = null
            var name: String? = null
            var level: String? = null
            var type: String? = null
            var imageType: String? = null
            var shotType: String? = null
            var webType: String? = null
            var outlet: String? = null
            var pageNo: String? = null
            var alsoItemLevel: Boolean? = null
            var isHeroImage: Boolean? = null

            decoder.beginStructure(descriptor).run {
                loop@ while (true) {
                    // decodeElementIndex reports positions in input order, not descriptor order.
                    // For example, in Json {"isHeroImage":true,"id":"m1"} yields 10, then 0, then
                    // DECODE_DONE.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // Indexes 0 through 8 each read a nullable String. An explicit null in the
                        // input leaves the field null, just as if it were absent.
                        0 -> {
                            id = decodeNullableSerializableElement(descriptor, i, String.serializer(), id)
                        }
                        1 -> {
                            name = decodeNullableSerializableElement(descriptor, i, String.serializer(), name)
                        }
                        2 -> {
                            level = decodeNullableSerializableElement(descriptor, i, String.serializer(), level)
                        }
                        3 -> {
                            type = decodeNullableSerializableElement(descriptor, i, String.serializer(), type)
                        }
                        4 -> {
                            imageType = decodeNullableSerializableElement(descriptor, i, String.serializer(), imageType)
                        }
                        5 -> {
                            shotType = decodeNullableSerializableElement(descriptor, i, String.serializer(), shotType)
                        }
                        6 -> {
                            webType = decodeNullableSerializableElement(descriptor, i, String.serializer(), webType)
                        }
                        7 -> {
                            outlet = decodeNullableSerializableElement(descriptor, i, String.serializer(), outlet)
                        }
                        8 -> {
                            pageNo = decodeNullableSerializableElement(descriptor, i, String.serializer(), pageNo)
                        }
                        // Indexes 9 and 10 switch to the Boolean serializer, matching the last two
                        // childSerializers entries.
                        9 -> {
                            alsoItemLevel = decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), alsoItemLevel)
                        }
                        10 -> {
                            isHeroImage = decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), isHeroImage)
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
                // endStructure runs only after DECODE_DONE, so the decoder closes the object
                // before the Media is built.
                endStructure(descriptor)
            }

            // Absent and explicitly null elements both reach the constructor as null, so the
            // result cannot tell them apart.
            return Media(
                id = id ?: null,
                name = name ?: null,
                level = level ?: null,
                type = type ?: null,
                imageType = imageType ?: null,
                shotType = shotType ?: null,
                webType = webType ?: null,
                outlet = outlet ?: null,
                pageNo = pageNo ?: null,
                alsoItemLevel = alsoItemLevel ?: null,
                isHeroImage = isHeroImage ?: null,
            )
        }

        /**
         * The checks run in index order 0 to 10, so output follows descriptor order whatever order
         * the input had.
         */
        override fun serialize(encoder: Encoder, value: Media) {
            encoder.beginStructure(descriptor).run {
                // With default Json settings, Media(id = "m1", isHeroImage = true) writes only id
                // and isHeroImage. With defaults requested, all eleven keys appear, and the unset
                // ones are written as null.
                if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
                    encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
                    encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
                }
                if (shouldEncodeElementDefault(descriptor, 2) || value.level != null) {
                    encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.level)
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.type != null) {
                    encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.type)
                }
                if (shouldEncodeElementDefault(descriptor, 4) || value.imageType != null) {
                    encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.imageType)
                }
                if (shouldEncodeElementDefault(descriptor, 5) || value.shotType != null) {
                    encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.shotType)
                }
                if (shouldEncodeElementDefault(descriptor, 6) || value.webType != null) {
                    encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.webType)
                }
                if (shouldEncodeElementDefault(descriptor, 7) || value.outlet != null) {
                    encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.outlet)
                }
                if (shouldEncodeElementDefault(descriptor, 8) || value.pageNo != null) {
                    encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.pageNo)
                }
                // The Boolean elements follow the same rule, so false is still written; only null
                // is skipped.
                if (shouldEncodeElementDefault(descriptor, 9) || value.alsoItemLevel != null) {
                    encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.alsoItemLevel)
                }
                if (shouldEncodeElementDefault(descriptor, 10) || value.isHeroImage != null) {
                    encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.isHeroImage)
                }
                // endStructure closes the object after the last conditional write.
                endStructure(descriptor)
            }
        }
    }

    companion object {

    }
}
