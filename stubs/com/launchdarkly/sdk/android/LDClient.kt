// Stand-in for the LaunchDarkly Android SDK's LDClient (com.launchdarkly.sdk.android), which no
// registry here serves. There is no flag server: the client holds the flag values put into it
// (none at first), and every variation of an unknown flag answers the caller's default. get()
// gives null until a client exists, as the app's code expects of an uninitialised SDK.
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.LDValue

class LaunchDarklyException(message: String) : Exception(message)

class LDClient private constructor() {
    private val flags = LinkedHashMap<String, LDValue>()

    fun allFlags(): Map<String, LDValue> = LinkedHashMap(flags)

    fun boolVariation(key: String, defaultValue: Boolean): Boolean =
        flags[key]?.takeIf { it.type == com.launchdarkly.sdk.LDValueType.BOOLEAN }?.booleanValue() ?: defaultValue

    fun stringVariation(key: String, defaultValue: String): String = flags[key]?.let { value ->
        value.toJsonString().takeIf { value.type == com.launchdarkly.sdk.LDValueType.STRING }?.trim('"')
    } ?: defaultValue

    fun intVariation(key: String, defaultValue: Int): Int = flags[key]?.toJsonString()?.toIntOrNull() ?: defaultValue

    fun doubleVariation(key: String, defaultValue: Double): Double =
        flags[key]?.toJsonString()?.toDoubleOrNull() ?: defaultValue

    fun jsonValueVariation(key: String, defaultValue: LDValue): LDValue = flags[key] ?: defaultValue

    private val listeners = mutableListOf<LDAllFlagsListener>()

    /** True once a flag server has sent the flags; there is none here. */
    val isInitialized: Boolean get() = false

    fun registerAllFlagsListener(listener: LDAllFlagsListener) {
        listeners += listener
    }

    fun unregisterAllFlagsListener(listener: LDAllFlagsListener) {
        listeners -= listener
    }

    /** Closes the client; get() gives null until the next init. */
    fun close() {
        listeners.clear()
        instance = null
    }

    /** Sets a flag's value, as the flag server would, and tells the listeners. */
    fun setFlag(key: String, value: LDValue) {
        flags[key] = value
        listeners.toList().forEach { it.onChange(listOf(key)) }
    }

    companion object {
        private var instance: LDClient? = null

        @JvmStatic
        fun get(): LDClient? = instance

        /** Creates the one client; later calls return it. */
        @JvmStatic
        fun init(): LDClient = instance ?: LDClient().also { instance = it }

        /** Starts the client for a mobile key and context; no flag server answers within the wait. */
        @JvmStatic
        fun init(application: android.app.Application, config: LDConfig, context: com.launchdarkly.sdk.LDContext, startWaitSeconds: Int): LDClient = init()
    }
}
