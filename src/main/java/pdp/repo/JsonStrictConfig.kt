package pdp.repo

import kotlinx.serialization.json.JsonBuilder

/**
 Json builder settings used when decoding a single countdown timer.
 */
public object JsonStrictConfig : (JsonBuilder) -> Unit {
    /**
     * Same flags as JsonLenientConfig. Each object must be edited separately.
     */
    override fun invoke(p1: JsonBuilder) {
        p1.ignoreUnknownKeys = false
        p1.coerceInputValues = true
        p1.encodeDefaults = true
        p1.isLenient = true
        p1.allowSpecialFloatingPointValues = true
    }
}
