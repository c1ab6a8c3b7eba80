/*
 * Lets a collector of item-number sets receive favourite lists, emitting each list's item numbers
 * with duplicates removed.
 */
package app.deeplink2

import melvavex.models.Favourite
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    val upstream: FlowCollector<Set<String>>,
) : FlowCollector<List<Favourite>> {
    override suspend fun emit(value: List<Favourite>) {
        upstream.emit(value.map { it.itemNumber }.toSet())
    }
}
