package app.bag.repository

import kotlinx.serialization.json.JsonBuilder

/**
 * Same flags as JsonConfig1; changing one object leaves the others unchanged.
 */
object JsonConfig3 : Function1<JsonBuilder, Unit> {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.a = false
        jsonBuilder.e = true
        jsonBuilder.d = true
        jsonBuilder.c = true
        jsonBuilder.j = true
    }
}
