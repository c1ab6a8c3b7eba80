/*
 * Starts watching the constraints a WorkSpec has and pushes each change of the combined state to a
 * listener. Only controllers reporting a constraint for the spec are tracked, and
 * distinctUntilChanged drops repeats. The returned Job is the parent of the coroutine, so
 * cancelling it stops the tracking.
 */
package app.work.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.controllers.ConstraintController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import androidx.work.impl.model.WorkSpec

/**
 * Shared log tag, also used by WorkConstraintsTracker when it logs unmet constraints.
 */
internal val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

internal fun WorkConstraintsTracker.listen(
    workSpec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintListener,
): Job {
    val job = Job()
    val scope = CoroutineScope(dispatcher + job)

    scope.launch {
        val controllersWithConstraints: List<ConstraintController<*>> = controllers.filter {
            it.hasConstraint(workSpec)
        }

        val listFlows: List<Flow<ConstraintState>> = controllersWithConstraints.map { controller ->
            controller.track()
        }

        CombinedFlow(listFlows.toList().toTypedArray()).distinctUntilChanged().collect {
            listener.onConstraintChanged(workSpec, it)
        }
    }
    return job
}
