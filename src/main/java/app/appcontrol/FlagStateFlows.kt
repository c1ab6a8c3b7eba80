/*
 * Read-only views of three flag values, which FlagsStore implements with state flows.
 */
package app.appcontrol

import kotlinx.coroutines.flow.StateFlow

interface FlagStateFlows {
    val int5Flow: StateFlow<Int>
    val boolFlow1: StateFlow<Boolean>
    val int9Flow: StateFlow<Int>
}
