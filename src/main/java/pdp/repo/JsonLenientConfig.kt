package pdp.repo

import kotlinx.serialization.json.JsonBuilder

/**
 * Json builder settings used when decoding the countdown timer information.
 */
public object JsonLenientConfig : (JsonBuilder) -> Unit {
    /**
     * Same flags as JsonStrictConfig. Each object must be edited separately.
     */
    override fun invoke(p1: JsonBuilder) {
        p1.a = false
        p1.e = true
        p1.d = true
        p1.c = true
        p1.j = true
    }
}
