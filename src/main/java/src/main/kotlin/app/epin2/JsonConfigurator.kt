package app.epin2

import kotlinx.serialization.json.JsonBuilder

/**
 * Builder action used by EPinRepositoryImpl each time it decodes a response body.
 */
object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.a = false
        builder.e = true
        builder.d = true
        builder.c = true
        builder.j = true
    }
}
