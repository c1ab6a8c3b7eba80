/*
 * Turns a flow of favourite lists into a flow of their sizes: collecting it collects the source
 * and emits each list's size, so a three-item list emits 3.
 */
package agents.melvavex

import melvavex.models.Favourite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavouriteCountFlow(private val source: Flow<List<Favourite>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(FavouriteCountCollector(collector))
    }

    class FavouriteCountCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any value that is not a List throws ClassCastException here.
            val count = (value as List<*>).size
            collector.emit(count)
        }
    }
}
