/*
 * Loads search settings once from remote flags and app state and serves them through
 * SearchSettings. Construction launches three independent IO coroutines that overwrite volatile
 * fields, so getters return the initial values (112, false, empty list) until each coroutine
 * finishes, and the three finish in no fixed order. Nothing is re-read afterwards, so later
 * changes to flags, card type or language are not seen.
 */
package features.search

import app.appcontrol.AppControlState
import app.evvoro.api.FeatureFlags
import app.models.CardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Initial cell width, returned to any caller that reads before the remote value arrives.
 */
private const val CELL_WIDTH = 112

class SearchConfig(private val remoteConfig: FeatureFlags) : SearchSettings {
    /**
     * Volatile so writes made on IO threads are visible to getters called on other threads.
     */
    @Volatile private var missionsLinksCellWidth = CELL_WIDTH
    @Volatile private var personalisedRecommendationsEnabled = false
    @Volatile private var nextUkSaleUrlIdentifiers: List<String> = emptyList()
    @Volatile private var searchMissionLinksToPositionEnabled = false
    @Volatile private var barcodeScannerEnabled = false
    @Volatile private var notVipOrSeasons = false
    @Volatile private var sharedConfigFlag = false

    init {
        CoroutineScope(Dispatchers.IO).apply {

            launch {
                barcodeScannerEnabled = remoteConfig.getBoolean("app.barcodescannerfeature.is-enabled", false)
                // True for every card type except vip and seasons; a vip card gives false.
                notVipOrSeasons = when(AppControlState.currentCardType()) {
                    CardType.vip, CardType.seasons -> false
                    else -> true
                }
                // One-off snapshot of the right-to-left setting, not a subscription to
                // languageFlow.
                sharedConfigFlag = AppControlState.languageFlow.value.isRightToLeft
                personalisedRecommendationsEnabled =
                    remoteConfig.getBoolean("app.personalisedrecommendations.is-enabled", false)
                nextUkSaleUrlIdentifiers =
                    remoteConfig.getSerializable("app.configuration.nextuksaleurlidentifiers", ListSerializer(
                        String.serializer()), emptyList())
            }

            launch {
                searchMissionLinksToPositionEnabled =
                    remoteConfig.getBoolean("app.searchmissionlinkstopposition.is-enabled", false)
            }

            launch {
                missionsLinksCellWidth =
                    remoteConfig.getInt(CELL_WIDTH, "app.configuration.missionslinkscellwidth")
            }
        }
    }

    override fun getMissionsLinksCellWidth() = missionsLinksCellWidth

    override fun isPersonalisedRecommendationsEnabled() = personalisedRecommendationsEnabled

    override fun getNextUkSaleUrlIdentifiers() = nextUkSaleUrlIdentifiers

    override fun isSearchMissionLinksToPositionEnabled() = searchMissionLinksToPositionEnabled

    override fun isBarcodeScannerEnabled() = barcodeScannerEnabled

    override fun isNotVipOrSeasons() = notVipOrSeasons

    override fun isSharedConfigFlag() = sharedConfigFlag
}
