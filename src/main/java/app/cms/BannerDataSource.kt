/*
 * Contract for filling banner placeholders in accordion content and for exposing the last fetched
 * banner calculations.
 */
package app.cms

import app.cms.modules.AccordionPlacements
import cms.dto.CreditBannerCalculations

interface BannerDataSource {

    suspend fun loadPage(page: AccordionPlacements, orderPrice: String, serial: String): AccordionPlacements

    fun getBanner(): CreditBannerCalculations?
}
