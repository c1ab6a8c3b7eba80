/*
 * Forwards fetched group items, with request type, fetch source and timestamp, straight to
 * PeltedorManager.updateGroups on whatever thread calls it.
 */
package app.stories

import app.network.FetchSource
import app.network.request.RequestType
import peltedor.data.PeltedorGroupItem

@JvmInline
value class GroupItemsUpdater(private val view: PeltedorManager) :
    (List<PeltedorGroupItem?>, RequestType, FetchSource, Long) -> Unit {

    override fun invoke(
        items: List<PeltedorGroupItem?>,
        requestType: RequestType,
        source: FetchSource,
        timestamp: Long,
    ) {
        PeltedorManager.updateGroups(view, items, requestType, source, timestamp)
    }
}
