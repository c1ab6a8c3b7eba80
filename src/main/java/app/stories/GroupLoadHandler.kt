/*
 * Turns a group response into an item list and hands it, with the original response, to
 * PeltedorManager.handleGroups on the main thread.
 */
package app.stories

import android.os.Handler
import android.os.Looper
import app.network.request.RequestType
import peltedor.data.GroupResponse
import peltedor.data.PeltedorGroupItem

@JvmInline
value class GroupLoadHandler(private val view: PeltedorManager) : ((GroupResponse?, RequestType) -> Unit) {

    override fun invoke(response: GroupResponse?, requestType: RequestType) {
        var items: List<PeltedorGroupItem?> = response?.items.orEmpty()
        // An empty result from anything but local data becomes four null entries; empty local data
        // stays empty.
        if (items.count() == 0) {
            items = if (requestType != RequestType.PeltedorLocalData) {
                listOf(null, null, null, null)
            } else {
                items
            }
        }
        Handler(Looper.getMainLooper()).post {
            PeltedorManager.handleGroups(view, response, items, requestType)
        }
    }
}
