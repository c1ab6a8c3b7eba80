package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The primitive serializers that the hand-written serializers name. kotlinx-serialization keeps its
 * own objects internal; these are the same serializers through the public builtins API.
 */
val StringSerializer: KSerializer<String> = String.serializer()
val BooleanSerializer: KSerializer<Boolean> = Boolean.serializer()
val DoubleSerializer: KSerializer<Double> = Double.serializer()
val IntSerializer: KSerializer<Int> = Int.serializer()

/** The string serializer under the name that the PIN store passes to its preferences store. */
val StringValueSerializer: KSerializer<String> = StringSerializer
