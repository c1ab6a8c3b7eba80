/*
 * ScheduledEventSource backed by a SharedPrefsStore cache and run on a coroutine dispatcher.
 * getScheduledEvent switches to that dispatcher and hands the whole lookup to
 * ScheduledEventLambda, passing it this repository and the forceRefresh flag. clearCache drops the
 * cached entry.
 */
package app.solrorel

import android.app.Application
import app.appcontrol.FlagStateFlows
import app.config3.ScheduledEvent
import app.schedule.ScheduledEventMapper
import app.network3.NetworkClient
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import app.welrazo.store.EventCache
import app.session.AppSessionStateProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WelraZoRepository(
    application: Application,
    internal val settings: NetworkClient,
    internal val appSessionMonitor: AppSessionStateProvider,
    internal val remote: ScheduledEventMapper,
    internal val flagsMonitor: FlagStateFlows,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ScheduledEventSource {
    /**
     * The store is named "sale_event_cache_store", and clearCache removes the entry with that same
     * string as its key.
     */
    internal val cacheStore: KeyValueStore<EventCache> =
        SharedPrefsStore(
            application,
            "sale_event_cache_store",
            EventCache.serializer()
        )

    override fun clearCache() {
        cacheStore.remove("sale_event_cache_store")
    }

    override suspend fun getScheduledEvent(
        forceRefresh: Boolean
    ): Result<ScheduledEvent?> =
        withContext(dispatcher) { ScheduledEventLambda(this@WelraZoRepository, forceRefresh)(this) }

}
