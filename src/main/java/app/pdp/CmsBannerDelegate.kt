/*
 * Loads accordion banner content from the CMS for a postcode and publishes it as an AccordionState
 * flow. fetchCmsBanner builds a loader from the lowercased postcode and picks session-specific
 * content for three named placements. It passes them through the banner repository and emits
 * Success with a derived background colour. It emits Idle when nothing matched and Error when the
 * fetch fails. getBannerIds reads whatever state was last emitted, and setIdleState and
 * setLoadingState let callers reset or mark the banner before a fetch.
 */
package app.pdp

import app.analytics3.PageFactory
import app.cms.BannerDataSource
import app.cms.ContentLoader
import app.cms.modules.AccordionPlacements
import app.cms.modules.ContentPlacement
import app.cms.modules.MultiTeaserModule
import app.cms.modules.TextTeaserModule
import app.logging.AppLogger
import app.pdp.state2.AccordionState
import app.session.AppSessionState
import welviza.WelviZaView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class CmsBannerDelegate(
    private val cmsApi: PageFactory,
    private val featureFlags: WelviZaView,
    private val  bannerRepository: BannerDataSource
) : CmsBannerContract {
    /**
     * Starts Idle, and every state change in this class goes through this flow.
     */
    private val uiState = MutableStateFlow<AccordionState>(AccordionState.Idle)

    override fun getAccordionUiState(): StateFlow<AccordionState> = uiState.asStateFlow()

    override suspend fun fetchCmsBanner(postcode: String, userId: String?) {
        val loader = cmsApi.createPage(postcode.lowercase())
        loader.fetchContent()
            .onSuccess { contentPage ->
                withContext(Dispatchers.IO) {
                    val accordionPlacements = contentPage.placements
                    // Each lookup runs its own content selection against the current session, so
                    // any of the three can come back null.
                    val closedHeaderPlacement = findAccordion(name = "ClosedAccordion", accordionPlacements, loader)
                    val openHeaderPlacement = findAccordion(name = "OpenAccordion", accordionPlacements, loader)
                    val accordionBodyPlacement = findAccordion( name = "AccordionBody", accordionPlacements, loader)

                    // The banner goes Idle only when all three are missing; a body alone is enough
                    // to carry on.
                    if (closedHeaderPlacement == null && openHeaderPlacement == null && accordionBodyPlacement == null) {
                        setIdleState()
                        return@withContext
                    }

                    // A missing closed header falls back to the open header, so the closed slot is
                    // filled whenever an open header exists.
                    val accordionPlacement = AccordionPlacements(
                        headerOpen = openHeaderPlacement,
                        headerClosed = closedHeaderPlacement ?: openHeaderPlacement,
                        body = accordionBodyPlacement
                    )

                    val placements = bannerRepository.loadPage(accordionPlacement, postcode, userId.orEmpty())

                    val bodyModule = placements.body?.contentModules?.firstOrNull()

                    val headerClosedModule = placements.headerClosed?.contentModules?.firstOrNull()

                    // A TextTeaserModule body supplies the colour; otherwise the first
                    // closed-header module is used if it is a MultiTeaserModule, else 0. For
                    // example, a body of another type with no closed header gives 0.
                    val backGroundColor = when (bodyModule) {
                        is TextTeaserModule -> bodyModule.backgroundColor
                        else -> (headerClosedModule as? MultiTeaserModule)?.moduleBgColor ?: 0
                    }

                    uiState.value = AccordionState.Success(
                        placements,
                        backGroundColor,
                        featureFlags.bannerConfig,
                        bannerRepository.getBanner()
                    )
                }
            }
            .onFailure { exception ->
                AppLogger.tag("CMSBanner")
                AppLogger.d("Failed to fetch banner $exception")
                // Exceptions without a message are reported as "Unknown error".
                uiState.value = AccordionState.Error(exception.message ?: "Unknown error")
            }
    }

    /**
     * Returns null unless the current state is Success. Ids are joined with commas in body, closed
     * header, open header order, and a Success with no modules gives an empty string.
     */
    override fun getBannerIds(): String? {
        val bannerEvent = uiState.value
        if (bannerEvent is AccordionState.Success) {
            val bannerMasIds = mutableListOf<String>()

            bannerEvent.accordionPlacements.body
                ?.contentModules
                ?.forEach { bannerMasIds.add(it.id) }

            bannerEvent.accordionPlacements.headerClosed
                ?.contentModules
                ?.forEach { bannerMasIds.add(it.id) }

            bannerEvent.accordionPlacements.headerOpen
                ?.contentModules
                ?.forEach { bannerMasIds.add(it.id) }

            return bannerMasIds.joinToString(",")
        }
        return null
    }

    override fun setIdleState() {
        uiState.value = AccordionState.Idle
    }

    override fun setLoadingState() {
        // With the CMS banner flag off, the state is left unchanged.
        if (featureFlags.isCmsBannerEnabled) {
            uiState.value = AccordionState.Loading
        }
    }


    /**
     * Takes the first placement with the given name and uses it as the only selection rule against
     * the current masIdFlow session value. A non-empty selection is wrapped in a new placement of
     * the same name. Returns null when no name matches or the selection is null or empty.
     */
    private fun findAccordion(
        name: String,
        accordions: List<ContentPlacement>,
        loader: ContentLoader
    ): ContentPlacement? {
        //get the first placement with a particular name
        val placement = accordions.firstOrNull { placement ->
            placement.name == name
        } ?: return null

        //use the placement as the selection rule to pick its items for the current session
        val selectionRules = listOf(placement)

        val session = AppSessionState.masIdFlow.value

        val selection = loader.selectContent(
            selectionRules = selectionRules,
            selectionMeta = session
        )

        if (selection != null && selection.isNotEmpty()) {
            return ContentPlacement(
                name = placement.name,
                contentModules = selection
            )
        }
        return null
    }
}
