package pdp.repo

import kotlinx.serialization.json.JsonBuilder

/**
 * Sets the same five builder flags as JsonLenientConfig and JsonStrictConfig.
 */
public object JsonConfigInstance : (JsonBuilder) -> Unit {
    override fun invoke(p1: JsonBuilder) {
        p1.a = false
        p1.e = true
        p1.d = true
        p1.c = true
        p1.j = true
    }
}
