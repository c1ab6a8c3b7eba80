package appstate

import app.appcontrol.AppControlState
import app.config.FeatureFlag
import app.evvoro.api.ContentService
import app.evvoro.api.ItemStore
import events.RefreshEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The [AppStateService] that MainActivity drives from its lifecycle: a requested refresh reloads
 * the configuration (routes, flags, locale) once, leaving the app returns the store to its default
 * realm, and closing it aligns the locally set flags with the flag service.
 */
class AppStateManager(
    private val contentService: ContentService,
    private val flagStore: ItemStore<FeatureFlag>,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : AppStateService {

    override fun onRefreshRequested() {
        // The request is taken, so the next resume doesn't reload again.
        RefreshEvents.refreshRequested.value = false
        scope.launch { contentService.refresh() }
    }

    override fun refreshRealmState() = AppControlState.refreshRealmState()

    override fun getFlags() {
        // Reading the flags drops stored values that agree with the flag service again.
        scope.launch { runCatching { flagStore.getItems() } }
    }
}
