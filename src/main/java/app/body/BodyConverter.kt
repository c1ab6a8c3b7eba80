package app.body

import ag.o
import io.ktor.utils.io.f_2
import java.nio.charset.Charset
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import ow.c_2
import ow.e_2
import w00.h_2
import xw.a_2

public fun JsonElement.asArrayOrNull(): JsonArray? = this as? JsonArray

public fun JsonElement.asObjectOrNull(): JsonObject? = this as? JsonObject

public fun JsonElement.asPrimitiveOrNull(): JsonPrimitive? {
    // JsonNull elements are excluded even though they would pass the cast below.
    if (this is JsonNull) {
        return null
    }
    return this as? JsonPrimitive
}

public suspend fun ArrayList<*>.convertBody(bodyStream: f_2, body: a_2, charset: Charset): Any {
    // A null result falls through to the fallbacks below: the still-readable stream, then nw.d_2
    // when the type allows it, and otherwise an exception.
    val result = o(c_2(h_2(this), charset, body, bodyStream), e_2(bodyStream, null))
    if (result == null) {
        // Without a result, a channel that is still readable is handed back as is.
        if (!bodyStream.i()) {
            return bodyStream
        }
        val type = body.b
        // A missing type is treated the same as one whose check fails.
        if (type == null || !type.c()) {
            throw ow.a_2("No suitable converter found for $body", null)
        }
        return nw.d_2
    }
    return result
}
