// Stand-in for the credit banner's calculations client (the classic-API repository that
// app.di14.ClassicApiFactory builds under this name), whose endpoint the tree doesn't name. No
// calculations service answers here: every fetch fails, so a CMS banner keeps its payment
// placeholders, as app.cms.CreditBannerRepository does on a failed fetch.
package app.evvoro.repository

import cms.dto.CreditBannerCalculations

class CreditBannerRepository : CreditBannerSource {
    override suspend fun fetchCalculations(type: BannerType?, orderPrice: String, serial: String): Result<CreditBannerCalculations> =
        Result.failure(IllegalStateException("No credit banner calculations service for $type"))
}
