/*
 * Declares suspend product data calls that report outcomes as Result: stock options or style for
 * one item, and a bundle for several.
 */
package app.productdata

import pricing.local.BundleConfiguration
import pricing.local.StyleConfiguration

interface ProductDataSource {
    suspend fun getStockInfo(itemNumber: String): Result<List<StockInfo>>

    suspend fun getBundleConfiguration(itemNumbers: List<String>): Result<BundleConfiguration>

    suspend fun getStyle(itemNumber: String): Result<StyleConfiguration>
}
