package app.plp.data

import plp.PersonalisedNextAdsData as CatApiResponse

/**
 * Source of CatApi documents.
 */
interface CatApiDataSource {
  /**
   * Fetches the CatApi document for the given request URL.
   */
  suspend fun fetch(url: String): Result<CatApiResponse>
}
