/*
 * Bundles the dispatcher, scope and mutable per-event state used while dispatching an event.
 */
package app.task

import app.platform.Platform
import org.json.JSONObject

class NativeEventContext(
    startConfig: StartConfig,
    val scope: y00.d_2,
    val dispatcher: StartupEventDispatcher
) {
    var isDispatched: Boolean = false

    /**
     * Fixed once at construction from the start configuration's platform.
     */
    val isReactOrFlutter: Boolean = startConfig.platform in setOf(Platform.REACT_NATIVE, Platform.FLUTTER)

    var event: JSONObject? = null
}
