/*
 * Runs one of two callbacks chosen by kind: kind 0 writes a converted result into a Compose state,
 * and any other kind sets up Ktor content negotiation with the JSON instance of a Network payload.
 * The payload and param casts are unchecked, so a wrong pairing fails with a ClassCastException.
 */
package app.favourites4

import androidx.compose.runtime.MutableState
import app.network3.Network
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json

class ActionHandler(val payload: Any, val kind: Int) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        when (kind) {
            // Stores the received result in the state
            0 -> {
                payload as MutableState<Any?>
                payload.value = (param as j5.j2_2).d()
            }
            // Configures content negotiation with the network's JSON format
            else -> {
                payload as Network
                param as ContentNegotiationConfig
                param.register(kw.d_2.d_3.b, KotlinxSerializationConverter(payload.json))
                param.register(ContentType.Application.Json, KotlinxSerializationConverter(payload.json))
                param.json(payload.json)
            }
        }
        // Both branches return Unit, so a caller typed as (Any?) -> Any gets no useful value back.
        return Unit
    }
}
