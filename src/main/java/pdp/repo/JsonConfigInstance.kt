package pdp.repo

import kotlinx.serialization.json.JsonBuilder

/**
 * Sets the same five builder flags as JsonLenientConfig and JsonStrictConfig.
 */
public object JsonConfigInstance : (JsonBuilder) -> Unit {
    override fun invoke(p1: JsonBuilder) {
        p1.ignoreUnknownKeys = false
        p1.coerceInputValues = true
        p1.encodeDefaults = true
        p1.isLenient = true
        p1.allowSpecialFloatingPointValues = true
    }
}
