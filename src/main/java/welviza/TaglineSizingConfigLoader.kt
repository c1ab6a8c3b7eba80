package welviza

import product.models.TaglineSizeConfig

class TaglineSizingConfigLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        // The fallback TaglineSizeConfig(null) means stateFlow always receives an object, though
        // its field may be null.
        val nonNullConfig = config.settings.getSerializable(
            "app.configuration.tagline-sizing",
            TaglineSizeConfig.serializer(),
            default = TaglineSizeConfig(null)
        )
        config.stateFlow = nonNullConfig
    }
}
