package welviza

import product.models.TaglineSizeConfig

class TaglineSizingConfigLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        // The fallback TaglineSizeConfig() means taglineSizing always receives an object, though
        // its list may be empty.
        val nonNullConfig = config.settings.getSerializable(
            "app.configuration.tagline-sizing",
            TaglineSizeConfig.serializer(),
            default = TaglineSizeConfig()
        )
        config.taglineSizing = nonNullConfig
    }
}
