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
        p1.a = false
        p1.e = true
        p1.d = true
        p1.c = true
        p1.j = true
    }
}
