// Stand-in for the LaunchDarkly SDK's evaluation context (com.launchdarkly.sdk LDContext,
// ContextKind), which no registry here serves: a keyed set of attributes, built as the app builds it.
package com.launchdarkly.sdk

class ContextKind private constructor(val name: String) {
    companion object {
        @JvmField
        val DEFAULT = ContextKind("user")
    }
}

class LDContext private constructor(
    val kind: ContextKind,
    val key: String,
    private val attributes: Map<String, LDValue>,
) {
    /** An attribute's value, or null when it was not set. */
    fun getValue(name: String): LDValue? = attributes[name]

    /** The context as the flag server reads it: its kind, key and attributes in one JSON object. */
    internal fun toJson(): String = (listOf("\"kind\":\"${kind.name}\"", "\"key\":" + LDValue.of(key).toJsonString()) +
        attributes.map { (name, value) -> LDValue.of(name).toJsonString() + ":" + value.toJsonString() }).joinToString(",", "{", "}")

    class Builder internal constructor(private val kind: ContextKind, private val key: String) {
        private val attributes = LinkedHashMap<String, LDValue>()

        fun set(name: String, value: LDValue): Builder = apply { attributes[name] = value }

        fun build(): LDContext = LDContext(kind, key, LinkedHashMap(attributes))
    }

    companion object {
        @JvmStatic
        fun builder(kind: ContextKind, key: String): Builder = Builder(kind, key)
    }
}
