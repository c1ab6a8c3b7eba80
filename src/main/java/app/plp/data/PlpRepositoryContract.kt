/*
 * Declares four suspending operations, each reporting success or failure through Result, that
 * fetch product summaries, a heading, item pages and item-number segments.
 */
package app.plp.data

import search.plp.PLPRequest

interface PlpRepositoryContract {

    suspend fun getSolriTia(items: List<PLPItemSummary>, isUserLoggedIn: Boolean): Result<List<ProductSummary>>
    suspend fun getSEOHeading(categoryPath: String): Result<SeoHeading>
    suspend fun getItemsPage(itemNumbers: String): Result<ItemsPage>
    suspend fun getItemNumbers(request: PLPRequest, responseHash: String?): Result<PLPItemsSegment>
}
