package app.evvoro.repository

import cms.dto.CreditBannerCalculations

/** The payment calculations that fill a CMS credit banner's placeholders, for one banner type. */
interface CreditBannerSource {
    suspend fun fetchCalculations(type: BannerType?, orderPrice: String, serial: String): Result<CreditBannerCalculations>
}
