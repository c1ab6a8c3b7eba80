// Stand-in for the LaunchDarkly SDK's LDValue (com.launchdarkly.sdk), which no registry here
// serves: a JSON value of a flag, with the members the app calls.
package com.launchdarkly.sdk

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

enum class LDValueType { NULL, BOOLEAN, NUMBER, STRING, ARRAY, OBJECT }

class LDValue private constructor(private val json: JsonElement) {
    val isNull: Boolean get() = json is JsonNull

    val type: LDValueType
        get() = when {
            json is JsonNull -> LDValueType.NULL
            json is JsonPrimitive && json.isString -> LDValueType.STRING
            json is JsonPrimitive && json.booleanOrNull != null -> LDValueType.BOOLEAN
            json is JsonPrimitive -> LDValueType.NUMBER
            json is kotlinx.serialization.json.JsonArray -> LDValueType.ARRAY
            else -> LDValueType.OBJECT
        }

    fun booleanValue(): Boolean = (json as? JsonPrimitive)?.booleanOrNull ?: false

    /** The text of a string value, else null. */
    fun stringValue(): String? = (json as? JsonPrimitive)?.takeIf { it.isString }?.content

    fun toJsonString(): String = Json.encodeToString(JsonElement.serializer(), json)

    companion object {
        @JvmStatic
        fun ofNull(): LDValue = LDValue(JsonNull)

        @JvmStatic
        fun of(value: String?): LDValue = LDValue(if (value == null) JsonNull else JsonPrimitive(value))

        @JvmStatic
        fun of(value: Boolean): LDValue = LDValue(JsonPrimitive(value))

        @JvmStatic
        fun parse(json: String): LDValue = LDValue(Json.parseToJsonElement(json))
    }
}
