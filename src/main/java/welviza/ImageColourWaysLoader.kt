/*
 * Reads the image-colour-ways flag from settings, falling back to false, and stores it on config.
 */
package welviza

class ImageColourWaysLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        val isEnabled = config.settings.getBoolean(
            "app.imagecolourways.is-enabled",
            defaultValue = false
        )
        config.isImageColourWaysEnabled = isEnabled
    }
}
