// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves; the app starts no Firebase project. Without a config server (the default) a fetch fails,
// so no remote value is activated and the app keeps the defaults its callers pass; with one
// ([configServer], which a run or a test points at a server on this machine) a fetch asks it for the
// template's values, as the real client does, and activates them.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class FirebaseRemoteConfigException(message: String) : Exception(message)

/** One remote value, read as text. */
class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { interval = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(interval)
    }
}

class FirebaseRemoteConfig private constructor() {
    private val activated = LinkedHashMap<String, FirebaseRemoteConfigValue>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    /** The activated values by key (none until a fetch from a config server). */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(activated) { LinkedHashMap(activated) }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** When the last fetch succeeded (ms), or 0. */
    private var fetchedAt = 0L

    /**
     * Fetches the template's entries from the config server and activates them (true when they
     * changed); within the settings' minimum fetch interval of the last fetch, the values in force
     * stay (false). Without a server, or when the fetch fails, it fails and the values in force stay.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val server = configServer ?: return Tasks.forException(FirebaseRemoteConfigException("No remote config server"))
        if (fetchedAt != 0L && System.currentTimeMillis() - fetchedAt < settings.minimumFetchIntervalInSeconds * 1000) return Tasks.forResult(false)
        return Tasks.call(fetches) {
            val connection = java.net.URL("${server.trimEnd('/')}/v1/projects/-/namespaces/firebase:fetch").openConnection() as java.net.HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write("{}".toByteArray()) }
            if (connection.responseCode != 200) throw FirebaseRemoteConfigException("Fetch failed: ${connection.responseCode}")
            val template = Json.parseToJsonElement(connection.inputStream.use { it.readBytes().decodeToString() }).jsonObject
            val entries = template["entries"]?.jsonObject.orEmpty().mapValues { FirebaseRemoteConfigValue(it.value.jsonPrimitive.content) }
            synchronized(activated) {
                val changed = entries.mapValues { it.value.asString() } != activated.mapValues { it.value.asString() }
                activated.clear()
                activated.putAll(entries)
                fetchedAt = System.currentTimeMillis()
                changed
            }
        }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }
        private val fetches = java.util.concurrent.Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }

        /** The config server that fetches ask: a run or a test points it at a server on this machine; none by default. */
        @JvmStatic
        var configServer: String? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
