// Stand-in for the LaunchDarkly Android SDK's LDClient (com.launchdarkly.sdk.android), which no
// registry here serves. The client holds the flag values put into it (none at first); started with
// a config that names a flag server (LDConfig.flagServer), it polls that server once for the
// context's values, as the real client does, and is then initialised. Every variation of an
// unknown flag answers the caller's default. get() gives null until a client exists, as the app's
// code expects of an uninitialised SDK.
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

    /** True once a flag server has sent the flags. */
    var isInitialized: Boolean = false
        private set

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

        /**
         * Starts the client for a mobile key and context: with a flag server, it asks for the
         * context's flag values (waiting up to [startWaitSeconds]) and keeps them.
         */
        @JvmStatic
        fun init(application: android.app.Application, config: LDConfig, context: com.launchdarkly.sdk.LDContext, startWaitSeconds: Int): LDClient {
            val client = init()
            val server = config.pollUri ?: return client
            runCatching {
                val encoded = android.util.Base64.encodeToString(context.toJson().toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
                val connection = java.net.URL("${server.trimEnd('/')}/msdk/evalx/contexts/$encoded").openConnection() as java.net.HttpURLConnection
                connection.connectTimeout = startWaitSeconds * 1000
                connection.readTimeout = startWaitSeconds * 1000
                connection.setRequestProperty("Authorization", "api_key ${config.mobileKey}")
                val flags = kotlinx.serialization.json.Json.parseToJsonElement(connection.inputStream.use { it.readBytes().decodeToString() })
                (flags as kotlinx.serialization.json.JsonObject).forEach { (key, flag) ->
                    client.flags[key] = LDValue.parse(((flag as kotlinx.serialization.json.JsonObject)["value"] ?: kotlinx.serialization.json.JsonNull).toString())
                }
                client.isInitialized = true
            }
            return client
        }
    }
}
