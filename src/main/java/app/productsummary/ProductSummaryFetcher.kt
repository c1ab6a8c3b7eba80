/*
 * Contract for fetching summaries of several product IDs as a Result.
 */
package app.productsummary

import productsummary.models.SolriTiaResult

interface ProductSummaryFetcher {
    suspend fun fetchSummaries(skuIds: List<String>): Result<SolriTiaResult>
}
