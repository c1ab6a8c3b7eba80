package app.work.constraints

/**
 * State for WorkSpec Constraints.
 *
 */
internal sealed class ConstraintState {
    /**
     * The [Constraints] are not met for a given [WorkSpec].
     *
     * @property reason the reason for not meeting constraints
     */
    data class ConstraintsNotMet(val reason: Int) : ConstraintState()

    object Satisfied : ConstraintState()
}
