package app.pdp

import app.pdp.state2.AccordionState
import kotlinx.coroutines.flow.StateFlow

/**
 * The PDP's CMS accordion banner: its state, the banner request for a style's banner id and price,
 * and the content ids shown. CmsBannerDelegate implements it; the PDP view model takes one and
 * passes the same calls on.
 */
interface CmsBannerContract {
    fun getAccordionUiState(): StateFlow<AccordionState>

    suspend fun fetchCmsBanner(postcode: String, userId: String?)

    fun getBannerIds(): String?

    fun setIdleState()

    fun setLoadingState()
}
