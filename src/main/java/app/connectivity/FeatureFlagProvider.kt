/*
 * Answers feature-flag queries from the LaunchDarkly client, and getBoolean first checks the flags
 * saved in FeatureFlagStore. Each method wraps the client call in runCatching, so a missing
 * client, a thrown exception or a null result all give back the supplied default.
 */
package app.connectivity

import app.evvoro.api.FeatureFlags
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal class FeatureFlagProvider(
    private val decoder: Json,
    private val flagStore: FeatureFlagStore,
) : FeatureFlags {
    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // A stored entry with a matching name wins whatever the remote value is; LaunchDarkly is
        // asked only when no such entry exists.
        return flagStore.flagStorage.get("featureFlags").orEmpty().find { it.name == key }?.isEnabled
            ?: runCatching { LDClient.get()?.boolVariation(key, defaultValue) ?: defaultValue }
                .getOrDefault(defaultValue)
    }

    override suspend fun getString(key: String, defaultValue: String): String {
        return runCatching { LDClient.get()?.stringVariation(key, defaultValue) ?: defaultValue }
            .getOrDefault(defaultValue)
    }

    override suspend fun readDouble(): Double {
        // Reads one fixed key, with 2.0 as the fallback value.
        return runCatching { LDClient.get()?.doubleVariation("app.configuration.sofaaspectratio", 2.0) ?: 2.0 }
            .getOrDefault(2.0)
    }

    override suspend fun getInt(defaultValue: Int, key: String): Int {
        return runCatching { LDClient.get()?.intVariation(key, defaultValue) ?: defaultValue }
            .getOrDefault(defaultValue)
    }

    override suspend fun <T> getSerializable(
        key: String,
        serializer: KSerializer<T>,
        default: T,
    ): T {
        return runCatching {
            // A JSON null from the client, including the ofNull default for an unknown key, turns
            // into null and then into the default.
            LDClient.get()?.jsonValueVariation(key, LDValue.ofNull())?.takeUnless { it.isNull }
                ?.toJsonString()?.let { json ->
                    // values that cannot be decoded fall back to the default
                    runCatching { decoder.decodeFromString(serializer, json) }
                        .getOrElse { if (it is SerializationException) null else throw it }
                }
        }.getOrDefault(default) ?: default
    }
}
