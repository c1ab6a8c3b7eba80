/*
 * Holds one shared boolean flag that starts as false.
 */
package app.appcontrol

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object FlagStateHolder {

    val enabledState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Read-only view of enabledState, so it reflects every write made there.
     */
    val enabledStateFlow: StateFlow<Boolean> =
        enabledState.asStateFlow()
}
