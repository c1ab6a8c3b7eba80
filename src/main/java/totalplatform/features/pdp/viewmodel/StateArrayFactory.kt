/*
 * Creates a null-filled array with one slot for each flow.
 */
package totalplatform.features.pdp.viewmodel

import kotlinx.coroutines.flow.Flow

class StateArrayFactory(
    val flows: Array<Flow<*>>,
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(size = flows.size)
}
