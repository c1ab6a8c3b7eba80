/*
 * Converts a measurement with a required name and a list of MeasurementUnit values to and from
 * kotlinx.serialization formats. deserialize records in a bit mask which elements it saw, and
 * fails through throwMissingFieldException when name never arrived. A missing units list falls
 * back to an empty one. serialize always writes name, and writes units only when the list is
 * non-empty or the format asks for defaults.
 */
package product.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * name has no default, so every decoded input must carry it, while units defaults to an empty
 * list.
 */
@Serializable(with = Measurement.MeasurementSerializer::class)
data class Measurement (
    val name: String,
    val units: List<MeasurementUnit> = listOf()
) {

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object MeasurementSerializer : GeneratedSerializer<Measurement> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("totalplatform.agents.productdata.models.response.remote.product.Measurement", this, 2).apply {
            // name is the only element flagged false, matching the only constructor parameter
            // without a default.
            addElement("name", false)
            addElement("units", true)
        }


        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), unitsListSerializer)

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): Measurement {
            var name: String? = null
            // Bit 1 marks that name was seen and bit 2 that units was seen. Only bit 1 is tested
            // after the loop.
            var bits = 0
            var units: List<MeasurementUnit>? = null

            decoder.beginStructure(descriptor).run {
                loop@ while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // decodeStringElement returns a non-null String, so setting bit 1 here
                        // means name holds a real value.
                        0 -> { name = decodeStringElement(descriptor, i); bits = bits or 1 }
                        1 -> {
                            units = decodeSerializableElement(descriptor, i, unitsListSerializer, units)
                            bits = bits or 2
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
                // For input {"units":[]}, bits ends at 2. Since 2 and 1 is 0, the check below
                // throws and reports name as missing.
                endStructure(descriptor)
            }

            // "name" is required
            if ((bits and 1) != 1) throwMissingFieldException(bits, 1, descriptor)
            // The mask check has already guaranteed that name was assigned by this point.
            return Measurement(
                name = name!!,
                units = units ?: listOf(),
            )
        }

        override fun serialize(encoder: Encoder, value: Measurement) {
            encoder.beginStructure(descriptor).run {
                // name is written unconditionally because it has no default value to omit.
                encodeStringElement(descriptor, 0, value.name)
                value.units
                    .takeIf { shouldEncodeElementDefault(descriptor, 1) || it != listOf<MeasurementUnit>() }
                    ?.let { encodeSerializableElement(descriptor, 1, unitsListSerializer, it) }
                endStructure(descriptor)
            }
        }
    }

    companion object {

        /**
         * Under concurrent first access several instances may be built, but callers only ever
         * receive the first stored one.
         */
        private val unitsListSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ListSerializer(MeasurementUnit.serializer())
        }
    }
}
