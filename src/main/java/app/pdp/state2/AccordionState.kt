/*
 * Models the loading life of an accordion section: idle, loading, a success that bundles
 * placements, a background colour and a three-step config, or an error with a message.
 */
package app.pdp.state2

import app.cms.modules.AccordionPlacements
import app.cms.modules.ThreeStepConfig
import cms.dto.CreditBannerCalculations

sealed class AccordionState {
    data object Idle : AccordionState()
    data object Loading : AccordionState()
    /**
     * A success can hold null calculations, so consumers must cope with no credit figures.
     */
    data class Success(
        val accordionPlacements: AccordionPlacements,
        val backgroundColor: Int,
        val threeStepConfig: ThreeStepConfig,
        val calculations: CreditBannerCalculations?
    ) : AccordionState()
    data class Error(val message: String) : AccordionState()
}
