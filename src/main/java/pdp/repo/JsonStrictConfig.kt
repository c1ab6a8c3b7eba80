package pdp.repo

import kotlinx.serialization.json.JsonBuilder

/**
 Json builder settings used when decoding a single countdown timer.
 */
public object JsonStrictConfig : (JsonBuilder) -> Unit {
    /**
     * Same flags as JsonLenientConfig. Each object must be edited separately.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = false
        builder.coerceInputValues = true
        builder.encodeDefaults = true
        builder.isLenient = true
        builder.allowSpecialFloatingPointValues = true
    }
}
