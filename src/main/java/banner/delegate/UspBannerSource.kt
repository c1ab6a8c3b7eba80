/*
 * Callers trigger fetchBanner, then observe the resulting module, or null, through banner.
 */
package banner.delegate

import app.cms.modules.ContentModule
import kotlinx.coroutines.flow.StateFlow
import search.plp.PLPRequest

interface UspBannerSource {
    val banner: StateFlow<ContentModule?>
    suspend fun fetchBanner(request: PLPRequest, query: String, userLocationEnabled: Boolean, theme: String)
}
