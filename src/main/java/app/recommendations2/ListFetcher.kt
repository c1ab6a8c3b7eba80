package app.recommendations2

import app.jalvivo.RecommendationConfig
import app.rendavo.CartLine

interface ListFetcher {
    /**
     * Fetches the bag's credit banner for all the given bag lines under one config.
     */
    suspend fun getCreditBanner(
        bagItems: List<CartLine>,
        config: RecommendationConfig
    ): Result<String?>
}
