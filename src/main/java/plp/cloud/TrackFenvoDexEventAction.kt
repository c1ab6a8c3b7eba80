/*
 * A suspending action that sends the held strings as a view-item event and ignores the scope.
 */
package plp.cloud

import kotlinx.coroutines.CoroutineScope

class TrackFenvoDexEventAction(
    private val viewModel: PlpViewModel,
    private val events: ArrayList<String>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sessionTracker.sendViewItemEvent(events)
    }
}
