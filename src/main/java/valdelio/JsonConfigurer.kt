package valdelio

/**
 * Configuration lambda for the given kotlinx.serialization.json.JsonBuilder that turns one flag off and four on.
 */
internal object JsonConfigurer : (kotlinx.serialization.json.JsonBuilder) -> Unit {
    override fun invoke(json: kotlinx.serialization.json.JsonBuilder) {
        json.encodeDefaults = false
        json.allowStructuredMapKeys = true
        json.isLenient = true
        json.ignoreUnknownKeys = true
        json.useAlternativeNames = true
    }
}
