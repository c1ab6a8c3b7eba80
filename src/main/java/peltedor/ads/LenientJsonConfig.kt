/*
 * Builder action that only turns on lenient parsing; DEFAULT is a shared instance.
 */
package peltedor.ads

import kotlinx.serialization.json.JsonBuilder

class LenientJsonConfig : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
    }

    companion object {
        val DEFAULT = LenientJsonConfig()
    }
}
