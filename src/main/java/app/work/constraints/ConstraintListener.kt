package app.work.constraints

import androidx.work.impl.model.WorkSpec

/**
 * [ConstraintListener] listens for constraints satisfied/not-satisfied events.
 */
internal fun interface ConstraintListener {
    fun onConstraintChanged(workSpec: WorkSpec, constraintState: ConstraintState)
}
