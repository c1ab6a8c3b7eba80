/*
 * Models a department as URLs, an image, text, flags and a list of Collection objects, and
 * converts it to and from a ten-element structure. The list is the only element without a fixed
 * primitive serializer. Its ListSerializer is built lazily and stored in the companion's
 * lazySerializers array at the same index, 2, that the descriptor gives Collections.
 * childSerializers, deserialize and serialize all read that slot, so the array and the descriptor
 * must keep the same length and order. Deserialize marks each decoded element in a bitmask and
 * throws unless all ten arrived.
 */
package giftcard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.serialization.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import app.serialization.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DepartmentSerializer::class)
data class Department(
    val apiUrl: String,
    val baseDepartmentImageUrl: String,
    val collections: List<Collection>,
    val departmentImage: String,
    val description: String,
    val displayName: String,
    val iconOnly: Boolean,
    val name: String,
    val newIn: Boolean,
    val url: String
) {
    /**
     * There is one slot per descriptor element, and a null slot means the element uses a primitive
     * serializer directly. The PUBLICATION mode lets concurrent first readers each build a
     * ListSerializer, but only one instance is kept and returned afterwards. The cast to
     * KSerializer<Any> lets the list serializer share an array type with any future lazy slots.
     */
    companion object {
        // Per-element serializers created on first use; only Collections needs one
        @Suppress("UNCHECKED_CAST")
        val lazySerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Collection.serializer()) as KSerializer<Any> },
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
@OptIn(InternalSerializationApi::class)
object DepartmentSerializer : GeneratedSerializer<Department> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("totalplatform.features.pdp.models.giftcard.Department", this, 10).apply {
            addElement("ApiUrl", false)
            addElement("BaseDepartmentImageUrl", false)
            // Collections sits at index 2, which is the only non-null entry in
            // Department.lazySerializers. If elements are inserted before it, both the index here
            // and the array position must move.
            addElement("Collections", false)
            addElement("DepartmentImage", false)
            addElement("Description", false)
            addElement("DisplayName", false)
            addElement("IconOnly", false)
            addElement("Name", false)
            addElement("NewIn", false)
            addElement("Url", false)
        }

    /**
     * Reading `.value` forces the lazy list serializer to be built. The `!!` relies on slot 2
     * being non-null in the companion array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = run {
        val ls = Department.lazySerializers
        arrayOf(
        StringSerializer,
        StringSerializer,
        ls[2]!!.value,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer,
        StringSerializer,
        BooleanSerializer,
        StringSerializer
    )}

    /**
     * The suppression covers the cast of the decoded Any back to List<Collection>. That cast is
     * sound only while slot 2 holds a serializer for that list type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Department {
        val dec = decoder.beginStructure(descriptor)
        val ls = Department.lazySerializers
        var apiUrl: String? = null
        var baseDepartmentImageUrl: String? = null
        var collections: List<Collection>? = null
        var departmentImage: String? = null
        var description: String? = null
        var displayName: String? = null
        // The false defaults for iconOnly and newIn are placeholders. The mask check below decides
        // whether IconOnly and NewIn were actually present.
        var iconOnly: Boolean = false
        var name: String? = null
        var newIn: Boolean = false
        var url: String? = null

        var mask = 0
        var loop = true

        while (loop) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> { apiUrl = dec.decodeStringElement(descriptor, 0); mask = mask or (1 shl 0) }
                1 -> { baseDepartmentImageUrl = dec.decodeStringElement(descriptor, 1); mask = mask or (1 shl 1) }
                // The current collections is passed as the previous value, so it is null unless
                // Collections appears more than once.
                2 -> { collections = dec.decodeSerializableElement(descriptor, 2, ls[2]!!.value, collections) as List<Collection>; mask = mask or (1 shl 2) }
                3 -> { departmentImage = dec.decodeStringElement(descriptor, 3); mask = mask or (1 shl 3) }
                4 -> { description = dec.decodeStringElement(descriptor, 4); mask = mask or (1 shl 4) }
                5 -> { displayName = dec.decodeStringElement(descriptor, 5); mask = mask or (1 shl 5) }
                6 -> { iconOnly = dec.decodeBooleanElement(descriptor, 6); mask = mask or (1 shl 6) }
                // Bit positions follow the element indices. Name sets bit 7 (128), NewIn bit 8
                // (256) and Url bit 9 (512).
                7 -> { name = dec.decodeStringElement(descriptor, 7); mask = mask or (1 shl 7) }
                8 -> { newIn = dec.decodeBooleanElement(descriptor, 8); mask = mask or (1 shl 8) }
                9 -> { url = dec.decodeStringElement(descriptor, 9); mask = mask or (1 shl 9) }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // All ten elements are required
        if ((mask and 1023) != 1023) throwMissingFieldException(mask, 1023, descriptor)

        // Each `!!` here is backed by the mask check above. Reaching this line means every
        // non-primitive variable was assigned, including collections.
        return Department(
            apiUrl = apiUrl!!,
            baseDepartmentImageUrl = baseDepartmentImageUrl!!,
            collections = collections!!,
            departmentImage = departmentImage!!,
            description = description!!,
            displayName = displayName!!,
            iconOnly = iconOnly,
            name = name!!,
            newIn = newIn,
            url = url!!
        )
    }

    override fun serialize(encoder: Encoder, value: Department) {
        val enc = encoder.beginStructure(descriptor)
        val ls = Department.lazySerializers
        enc.encodeStringElement(descriptor, 0, value.apiUrl)
        enc.encodeStringElement(descriptor, 1, value.baseDepartmentImageUrl)
        // Encoding uses the same slot-2 serializer as decoding, so the list is written in the same
        // element format that deserialize reads back.
        enc.encodeSerializableElement(descriptor, 2, ls[2]!!.value, value.collections)
        enc.encodeStringElement(descriptor, 3, value.departmentImage)
        enc.encodeStringElement(descriptor, 4, value.description)
        enc.encodeStringElement(descriptor, 5, value.displayName)
        enc.encodeBooleanElement(descriptor, 6, value.iconOnly)
        enc.encodeStringElement(descriptor, 7, value.name)
        enc.encodeBooleanElement(descriptor, 8, value.newIn)
        enc.encodeStringElement(descriptor, 9, value.url)
        enc.endStructure(descriptor)
    }
}
