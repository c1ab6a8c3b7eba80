/*
 * Maps each list the state flow delivers to true when it has elements and false when it is empty,
 * so equal results can repeat.
 */
package app.alreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class NonEmptyListFlow(private val source: StateFlow<List<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { value -> collector.emit(value.isNotEmpty()) }
    }
}
