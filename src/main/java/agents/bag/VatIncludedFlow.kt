/*
 * Narrows the mapped bag stream to its item count, emitting one count for each bag content
 * received.
 */
package agents.bag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VatIncludedFlow(private val source: MappedBagItemFlow): Flow<Int> {
	override suspend fun collect(collector: FlowCollector<Int>) {
		source.collect { value ->
			collector.emit(value.itemCount)
		}
	}
}
