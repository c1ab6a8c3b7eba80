/*
 * Merges several constraint flows into one that emits, on each change, the first state in array
 * order that is not Satisfied, or Satisfied when every flow reports it; combine emits only after
 * each flow has produced a value.
 */
package app.work.constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombinedFlow(
    private val flows: Array<Flow<ConstraintState>>,
) : Flow<ConstraintState> {

    override suspend fun collect(collector: FlowCollector<ConstraintState>) {

        combine(*flows) { constraintStates: Array<ConstraintState> ->
            constraintStates
                .find { it != ConstraintState.Satisfied }
                ?: ConstraintState.Satisfied
        }.collect(collector)
    }
}
