/*
 * Logs the loaded groups' ids and source, then reports them to the listener with the source
 * converted to its data-source form.
 */
package app.stories

import app.network.FetchSource
import com.fentavio.peltedor.StoryGroup
import app.logging.SdkLogger

class LoadedCallbackRunnable(
    private val groups: ArrayList<StoryGroup>,
    private val source: FetchSource,
    private val view: PeltedorManager,
) : Runnable {

    override fun run() {
        SdkLogger.debug(
            "Sending peltedor loaded callback, sg count: ${groups.size}, sg ids: ${
                groups.map {
                    it.uniqueId
                }
            }, source: ${source.toDataSource().name}}",
        )
        view.peltedorListener?.peltedorLoaded(view, groups, source.toDataSource())
        // A queued request, if any, is replayed through loadGroups after the loaded callback.
        view.pendingRequest?.let {
            view.loadGroups(it.first, it.second, it.third)
        }
    }
}
