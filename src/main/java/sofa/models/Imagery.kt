/*
 * Carries eleven string fields and converts them to and from a structure whose element names are
 * the capitalized property names. The descriptor's order, Key at 0 through ImageZoom at 10, is the
 * contract: serialize writes by those indices, and deserialize maps each index back to a local
 * variable. Inserting or moving an element therefore means renumbering both methods. Unlike the
 * sibling models, it uses the encodeStructure and decodeStructure helpers, which open and close
 * the structure around the block, and deserialize returns the block's value directly.
 */
package sofa.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = Imagery.Companion::class)
data class Imagery(
    val key: String,
    val sequence: String,
    val imagePath: String,
    val imageFilename: String,
    val zoomPath: String,
    val zoomSuffix: String,
    val thumbPath: String,
    val thumbSuffix: String,
    val image: String,
    val imageThumb: String,
    val imageZoom: String
) {
    companion object : KSerializer<Imagery> {
        /**
         * All eleven elements are plain strings with no optional flag, so every key is required on
         * input and emitted on output.
         */
        override val descriptor = buildClassSerialDescriptor("totalplatform.features.pdp.models.sofa.Imagery") {
            element("Key", String.serializer().descriptor)
            element("Sequence", String.serializer().descriptor)
            element("ImagePath", String.serializer().descriptor)
            element("ImageFilename", String.serializer().descriptor)
            element("ZoomPath", String.serializer().descriptor)
            element("ZoomSuffix", String.serializer().descriptor)
            element("ThumbPath", String.serializer().descriptor)
            element("ThumbSuffix", String.serializer().descriptor)
            element("Image", String.serializer().descriptor)
            element("ImageThumb", String.serializer().descriptor)
            element("ImageZoom", String.serializer().descriptor)
        }

        /**
         * Writes all eleven elements in index order; the expression body returns whatever
         * encodeStructure returns.
         */
        override fun serialize(encoder: Encoder, value: Imagery) =
            encoder.encodeStructure(descriptor){
                encodeStringElement(descriptor, 0, value.key)
                encodeStringElement(descriptor, 1, value.sequence)
                encodeStringElement(descriptor,2, value.imagePath)
                encodeStringElement(descriptor, 3, value.imageFilename)
                encodeStringElement(descriptor, 4, value.zoomPath)
                encodeStringElement(descriptor, 5, value.zoomSuffix)
                encodeStringElement(descriptor, 6,value.thumbPath)
                encodeStringElement(descriptor, 7,value.thumbSuffix)
                encodeStringElement(descriptor, 8, value.image)
                encodeStringElement(descriptor, 9, value.imageThumb)
                encodeStringElement(descriptor, 10, value.imageZoom)
            }

        override fun deserialize(decoder: Decoder) =
            decoder.decodeStructure(descriptor) {
                // Locals start null so that a missing element can be told apart from one decoded
                // as an empty string. Some local names differ from the properties: seq holds
                // Sequence, source holds ImagePath, and filename holds ImageFilename.
                var key: String? = null
                var seq: String? = null
                var source: String? = null
                var filename: String? = null
                var zoomPath: String? = null
                var zoomSuffix: String? = null
                var thumbPath: String? = null
                var thumbSuffix: String? = null
                var image: String? = null
                var imageThumb: String? = null
                var imageZoom: String? = null
                // The loop ends only on DECODE_DONE; any index above 10 throws
                // SerializationException, and a repeated element keeps its last value.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break
                        0 -> key = decodeStringElement(descriptor, 0)
                        1 -> seq = decodeStringElement(descriptor, 1)
                        // From here on, the branches pass index rather than a literal; inside each
                        // branch the two are equal, so either form reads the same element.
                        2 -> source = decodeStringElement(descriptor, index)
                        3 -> filename = decodeStringElement(descriptor, index)
                        4 -> zoomPath = decodeStringElement(descriptor, index)
                        5 -> zoomSuffix = decodeStringElement(descriptor, index)
                        6 -> thumbPath = decodeStringElement(descriptor, index)
                        7 -> thumbSuffix = decodeStringElement(descriptor, index)
                        8 -> image = decodeStringElement(descriptor, index)
                        9 -> imageThumb = decodeStringElement(descriptor, index)
                        10 -> imageZoom = decodeStringElement(descriptor, index)
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }

                // Arguments are positional and follow the constructor order, which matches the
                // descriptor. Each null check names its own element, so input missing only
                // ThumbSuffix fails with MissingFieldException naming ThumbSuffix and the
                // descriptor's serial name.
                Imagery(
                    key ?: throw MissingFieldException("Key", descriptor.serialName),
                    seq ?: throw MissingFieldException("Sequence", descriptor.serialName),
                    source ?: throw MissingFieldException("ImagePath", descriptor.serialName),
                    filename ?: throw MissingFieldException("ImageFilename", descriptor.serialName),
                    zoomPath ?: throw MissingFieldException("ZoomPath", descriptor.serialName),
                    zoomSuffix ?: throw MissingFieldException("ZoomSuffix", descriptor.serialName),
                    thumbPath ?: throw MissingFieldException("ThumbPath", descriptor.serialName),
                    thumbSuffix ?: throw MissingFieldException("ThumbSuffix", descriptor.serialName),
                    image ?: throw MissingFieldException("Image", descriptor.serialName),
                    imageThumb ?: throw MissingFieldException("ImageThumb", descriptor.serialName),
                    imageZoom ?: throw MissingFieldException("ImageZoom", descriptor.serialName)
                )
            }
    }

}
