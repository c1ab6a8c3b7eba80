/*
 * Keeps keyed values in insertion order, seeded from the initial map, and mirrors each put into
 * any state or shared flow registered for that key.
 */
package app.bundle

import kotlinx.coroutines.flow.MutableStateFlow

class StateStore(initialState: Map<String, Any?>) {

    val data = linkedMapOf<String, Any?>().apply { putAll(initialState) }

    val providers = linkedMapOf<String, Any?>()

    val stateFlows = linkedMapOf<String, MutableStateFlow<Any?>>()
    val sharedFlows = linkedMapOf<String, MutableStateFlow<Any?>>()

    val bundleBridge = BundleSaver(this)
    fun <T> put(key: String, value: T) {
        data[key] = value
        // Keys with no registered flow update only the map.
        stateFlows[key]?.value = value
        sharedFlows[key]?.value = value
    }

}
