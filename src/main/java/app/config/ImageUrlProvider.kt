package app.config

import app.evvoro.api.FeatureFlags

/**
 * The URL pattern of each image type, loaded from the remote configuration. A pattern holds
 * `{0}`, `{1}` ... where the path values go; a type without a pattern gives no URL ("").
 */
class ImageUrlProvider {
    private val patterns = LinkedHashMap<ImageThumbType, String>()

    fun getItemImageUrl(imageUrlType: ImageThumbType, itemId: String): String =
        getImageUrl(imageUrlType, itemId)

    fun getImageUrl(imageUrlType: ImageThumbType, vararg values: String): String {
        val pattern = patterns[imageUrlType] ?: return ""
        return values.foldIndexed(pattern) { index, url, value -> url.replace("{$index}", value) }
    }

    /** Reads each type's pattern ("app.configuration.imageurl.<type>"); a missing one stays unset. */
    suspend fun loadConfiguration(flags: FeatureFlags) {
        for (type in ImageThumbType.entries) {
            val pattern = flags.getString("app.configuration.imageurl.${type.name.lowercase()}", "")
            if (pattern.isNotBlank()) patterns[type] = pattern else patterns.remove(type)
        }
    }
}
