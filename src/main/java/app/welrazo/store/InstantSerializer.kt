@file:OptIn(ExperimentalTime::class)

package app.welrazo.store

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes an Instant as its ISO-8601 text, for example "2000-01-01T00:00:00Z", so the string
 * round-trips through Instant.parse. Its serial name is its own: kotlinx.serialization refuses a
 * custom descriptor under the name of its built-in kotlin.time.Instant serializer.
 */
object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.welrazo.store.Instant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }

    /**
     * Malformed text makes Instant.parse throw, so decoding fails instead of producing a default.
     */
    override fun deserialize(decoder: Decoder): Instant {
        return Instant.parse(decoder.decodeString())
    }
}
