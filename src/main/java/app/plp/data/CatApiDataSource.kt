package app.plp.data

import app.lanrorio.CatApiResponse

/**
 * Source of CatApi documents.
 */
interface CatApiDataSource {
  /**
   * Fetches the CatApi document for the given request URL.
   */
  suspend fun fetch(url: String): Result<CatApiResponse>
}
