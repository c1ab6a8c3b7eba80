package app.evvoro.api

import kotlinx.serialization.KSerializer

/**
 * Remote feature flags and configuration values by key; each read falls back to the given default.
 */
interface FeatureFlags {
    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean

    suspend fun getString(key: String, defaultValue: String): String

    /** The sofa image aspect ratio. */
    suspend fun readDouble(): Double

    suspend fun getInt(defaultValue: Int, key: String): Int

    suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, default: T): T

    /** Whether the bag offers save for later. */
    suspend fun isSaveForLaterEnabled(): Boolean = getBoolean("app.savedforlater.is-enabled", false)
}
