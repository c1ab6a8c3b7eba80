package app.cms.ui

import app.peltedor.viewmodel.SlotManagementViewModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * ReloadDataHandler
 *
 * Parses a JSON message and passes its top-level entries to the bridge;
 * anything that is not a JSON object, or fails to parse, gives an empty map.
 */
private class ReloadDataHandler(private val vm: SlotManagementViewModel) : (String) -> Unit {
    override fun invoke(json: String) {
        // A non-object such as "[1,2]", a parse failure, or a throwing jsonToValue gives an empty
        // map. {"a":1} maps "a" to jsonToValue(1).
        val data = runCatching {
            (Json { ignoreUnknownKeys = true }.decodeFromString(JsonElement.serializer(), json) as? JsonObject)
                ?.mapValues { (_, value) -> SlotManagementViewModel.jsonToValue(value) }
                ?: emptyMap()
        }.getOrDefault(emptyMap())
        // The bridge is always notified, even with an empty map.
        vm.bridge.onDataLoaded(data)
    }
}
