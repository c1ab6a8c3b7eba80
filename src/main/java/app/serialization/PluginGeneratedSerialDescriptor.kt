package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The class descriptor that the hand-written serializers build, as the serialization plugin builds
 * it: named elements added in order, each element's descriptor taken from the serializer's
 * childSerializers. kotlinx-serialization keeps its own class internal, so this one stands on the
 * public SerialDescriptor API.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class, SealedSerializationApi::class)
class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>?,
    override val elementsCount: Int,
) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = BooleanArray(elementsCount)
    private val children by lazy { generatedSerializer?.childSerializers() ?: emptyArray() }

    fun addElement(name: String, isOptional: Boolean = false) {
        optional[names.size] = isOptional
        names += name
    }

    override val kind: SerialKind get() = StructureKind.CLASS
    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int =
        names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementDescriptor(index: Int): SerialDescriptor = children[index].descriptor
    override fun isElementOptional(index: Int): Boolean = optional[index]
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}

/** The decode error for an element index that the descriptor doesn't have. */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
