// Stand-in for the retailer's start data (part of stubs/server/, see StandInServer): the country
// data CDN's countries, the routes data CDN's routes (every route at the stand-in), the flag
// server's flag values, polled by the LaunchDarkly stand-in as the real client polls its flags, the
// remote settings (A/B tests and flag overrides) that the Firebase Remote Config stand-in fetches,
// and the visitor's app session and profile, which the start reads before the store opens.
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
            // The remote config template's entries (string values, as the real service gives them).
            path.matches(Regex("/v1/projects/[^/]+/namespaces/firebase:fetch")) && call.method == "POST" -> Answer.json(buildJsonObject {
                put("entries", server.data["remoteConfig"] ?: JsonObject(emptyMap()))
                put("state", "UPDATE")
            })
            // The app session: the visitor (a new one on a first visit) and its session.
            path.matches(Regex("/api/Order/v3/[^/]+/[^/]+/[^/]*")) -> session(path.substringAfterLast('/'), call.param("NextSessionID"))
            // The visitor's profile: an anonymous visitor's roaming profile, without a name.
            path.matches(Regex("/+tracking/v2/[^/]+/[^/]+/[^/]+/[^/]*/getapplicationcookies")) ->
                Answer.json(buildJsonObject { put("RPId", "RP-" + path.split('/').filter { it.isNotEmpty() }[4]) })
            else -> null
        }
    }

    private var visitors = 0
    private var sessions = 0

    private fun session(visitor: String, session: String?): Answer = synchronized(this) {
        Answer.json(buildJsonObject {
            put("VisitorID", visitor.ifEmpty { "V" + (++visitors) })
            put("SessionID", session?.ifEmpty { null } ?: ("S" + (++sessions)))
        })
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
