/*
 * Holds one controller per common WorkManager constraint and checks on demand whether a WorkSpec's
 * constraints hold, reading each tracker's current state synchronously. The listen extension
 * filters and tracks this same controllers list for ongoing updates, so adding a controller here
 * affects both paths.
 */
package app.work.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.NetworkConnectedController
import androidx.work.impl.constraints.controllers.NetworkMeteredController
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController
import androidx.work.impl.constraints.controllers.NetworkValidatedController
import androidx.work.impl.constraints.controllers.StorageNotLowController
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec

/**
 * Manager for {@link ConstraintController}s that track all common constraints.
 */
internal class WorkConstraintsTracker(
    trackers: Trackers,
) {
    /**
     * Seven controllers; the four network ones share the network-state tracker, each testing a
     * different property of it.
     */
    val controllers: List<ConstraintController<*>> = listOf(
        BatteryChargingController(trackers.batteryCharging),
        BatteryNotLowController(trackers.batteryNotLow),
        StorageNotLowController(trackers.storageNotLow),
        NetworkConnectedController(trackers.networkState),
        NetworkValidatedController(trackers.networkState),
        NetworkMeteredController(trackers.networkState),
        NetworkNotRoamingController(trackers.networkState),
    )

    /**
     * Method to check if constraints are met for a given [WorkSpec]
     *
     * @param workSpec
     * @return `true` if constraints are satisfied for [workSpec], `false` otherwise
     */
    fun areConstraintsMet(workSpec: WorkSpec): Boolean {
        // A controller counts against the spec only if the spec has that constraint and the
        // current state constrains it; controllers for constraints the spec lacks are skipped, so
        // a spec with no constraints is always met.
        val nonSatisfiedConstraints = controllers.filter {
            it.hasConstraint(workSpec) && it.isConstrained(it.tracker.readState())
        }

        if (nonSatisfiedConstraints.isNotEmpty()) {
            // Joins the class simple names with the default comma separator, so two unmet
            // constraints log both names in list order.
            val nonSatisfiedConstraintsJoined: String = nonSatisfiedConstraints.joinToString {
                it::class.java.simpleName
            }
            Logger.get().debug(
                TAG,
                "Work ${workSpec.id} constrained by $nonSatisfiedConstraintsJoined"
            )
        }

        // True only when no applicable controller is constrained.
        return nonSatisfiedConstraints.isEmpty()
    }
}
