package pdp.repo

import kotlinx.serialization.json.JsonBuilder

/**
 * Json builder settings used when decoding the countdown timer information.
 */
public object JsonLenientConfig : (JsonBuilder) -> Unit {
    /**
     * Same flags as JsonStrictConfig. Each object must be edited separately.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = false
        builder.coerceInputValues = true
        builder.encodeDefaults = true
        builder.isLenient = true
        builder.allowSpecialFloatingPointValues = true
    }
}
