/*
 * Holds observable state for a next-ads page: an enabled switch, an interval, an index and the
 * chosen page id. The three config values are loaded from NextAdsClient on an IO coroutine started
 * at construction, so until it finishes the defaults false, 6 and 1 apply. getNextAdsPageId reads
 * the session's audience string, fetches content for the session and publishes the fragment id of
 * the first item whose slot matches an audience. resetValues clears the page id and reloads only
 * the interval.
 */
package lh0

import app.plp.data.CatApiDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.session.AppSessionState
import nh0.NextAdsClient
import r30.AppLogger

class NextAdsPlpDelegate(
    private val dataSource: CatApiDataSource,
    private val remoteConfig: NextAdsClient,
) : NextAdsSource {
    private val pageId = MutableStateFlow("")
    private val pageIdFlow = pageId.asStateFlow()
    override fun getPageIdFlow(): StateFlow<String> = pageIdFlow
    private val enabled = MutableStateFlow(false)
    private val enabledFlow = enabled.asStateFlow()
    private val interval = MutableStateFlow(6)
    private val intervalFlow = interval.asStateFlow()
    override fun getIntervalFlow(): StateFlow<Int> = intervalFlow
    private val index = MutableStateFlow(1)
    private val indexFlow = index.asStateFlow()
    override fun getIndexFlow(): StateFlow<Int> = indexFlow
    /**
     * The group runs from the underscore to the next pipe, ignoring case; "PL12_abc|pl3_def"
     * yields "abc" and "def".
     */
    private val regex = "PL\\d+_([^|]+)".toRegex(RegexOption.IGNORE_CASE)

    init {
        CoroutineScope(Dispatchers.IO).launch {
            enabled.value = remoteConfig.fetchEnabled()
            interval.value = remoteConfig.fetchInterval()
            index.value = remoteConfig.fetchIndex()
        }
    }

    override suspend fun getNextAdsPageId(sessionId: String) {
        // When disabled, pageId keeps whatever value it already had.
        if (!enabledFlow.value) return
        val myAudiences = AppSessionState.masIdFlow.value
        // Audience ids are taken from entries shaped like "PL<digits>_<id>"
        val audienceIds = regex.findAll(myAudiences).map { it.groupValues[1] }.toList()
        // With no audience ids no fetch happens and pageId is left unchanged.
        if (audienceIds.isEmpty()) return
        // On success pageId becomes the first matching fragmentId, or "" when no slot matches; on
        // failure it is only logged.
        dataSource.fetch(sessionId)
            .onSuccess { response ->
                pageId.value = response
                    .content
                    .firstOrNull { item ->
                        audienceIds.any { audienceId ->
                            item.personalisationSlot.equals(audienceId, ignoreCase = true)
                        }
                    }
                    ?.fragmentId
                    .orEmpty()
            }.onFailure { exception ->
                AppLogger.e("Failed to fetch Next Ads page ID", exception)
            }
    }

    override suspend fun resetValues() {
        pageId.value = ""
        interval.value = remoteConfig.fetchInterval()
    }
}
