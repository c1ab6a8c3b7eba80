package app.evvoro.repository

import app.cms.mapper.ContentMapper
import app.config.CmsContentConfig
import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.url.AppUrl
import cms.dto.CmsResponseDTO
import content.model.ContentPage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The CMS pages that the home page and the store-fronts show: the page JSON at the configured
 * headless-content path (its host comes from the CMS network's base URL), mapped into content
 * modules by [ContentMapper]. A failed request, an error status or a body that doesn't decode is a
 * failed Result.
 */
class CmsContentRepository(
    private val network: NetworkClient,
    private val contentMapper: ContentMapper,
    private val apiConfig: APIConfig,
    private val config: () -> CmsContentConfig,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ContentFetcher {

    override suspend fun fetchContent(pageId: String): Result<ContentPage> =
        withContext(dispatcher) {
            val url = config().headlessContentURL
                .replace("{realm}", apiConfig.realm)
                .replace("{territory}", apiConfig.countryCodeAlpha2.lowercase())
                .replace("{language}", apiConfig.languageCodeAlpha2.lowercase())
                .replace("{type}", "page")
                .replace("{contentid}", pageId)
            network.send(NetworkRequest.create(HttpMethod.GET, AppUrl(url))).mapCatching { response ->
                ContentMapper.mapResponse(contentMapper, response.decode<CmsResponseDTO>().getOrThrow())
            }
        }
}
