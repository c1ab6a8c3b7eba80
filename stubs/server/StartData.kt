// Stand-in for the retailer's start data (part of stubs/server/, see StandInServer): the country
// data CDN's countries, the routes data CDN's routes (every route at the stand-in) and the flag
// server's flag values, polled by the LaunchDarkly stand-in as the real client polls its flags.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class StartData(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val path = call.path
        return when {
            // <realm>-countryData-<date>.json: the realm's countries, their website and CMS here.
            path.matches(Regex("/[a-z]+-countryData-\\d+\\.json")) -> {
                val realm = path.removePrefix("/").substringBefore('-')
                Answer.json(JsonArray(server.data.list("countries").filter { (it.string("realm") ?: "next") == realm }
                    .map { country -> server.local(JsonObject(country - "realm")) }))
            }
            path == "/routes.json" -> Answer.json(server.local(server.data["routes"] ?: JsonArray(emptyList())))
            // The flag server's poll: each flag's value for the context, whose key names the realm and country.
            path.startsWith("/msdk/evalx/contexts/") -> flags(call)
            else -> null
        }
    }

    private fun flags(call: Call): Answer {
        val keys = server.data.list("routes").firstOrNull { it.string("Key") == "launchDarklyKey" }
            ?.objects("ApiRoutes")?.mapNotNull { it.string("Value") }.orEmpty()
        if (call.headers["authorization"]?.removePrefix("api_key ") !in keys) return Answer.json("""{"message":"unknown mobile key"}""", 401)
        val flags = server.data["flags"]?.jsonObject ?: JsonObject(emptyMap())
        return Answer.json(buildJsonObject {
            flags.forEach { (key, value) ->
                put(key, buildJsonObject { put("value", server.local(value)); put("version", 1) })
            }
        })
    }
}
