/*
 * Launches the agent's runSync on the given scope, and run returns at once without waiting for it.
 */
package app.bag.timestamplogger

import agents.bag.ShoppingBagAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoveTimestampAndRefreshCoroutine(
    private val scope: CoroutineScope,
    private val service: ShoppingBagAgent
) {

    fun run() {
        scope.launch {
            service.runSync()
        }
    }
}
