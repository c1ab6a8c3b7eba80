/*
 * Lets one ProductDataSource serve as both that data source and a StoryResultLoader by handing
 * every call to the wrapped client, with no other state kept. The loader methods route through the
 * source overrides, so a change to those overrides affects both interfaces.
 */
package app.product.agent

import app.productdata.ProductDataSource
import app.productdata.StockInfo
import pricing.local.BundleConfiguration
import pricing.local.StyleConfiguration
import app.productdata.ProductDataSource as ProductStyleService
import app.story.api.StoryResultLoader

/** Forwards product data requests to [client]. */
class ProductDataAgent(
    private val client: ProductDataSource
) : StoryResultLoader, ProductStyleService {
    override suspend fun getStockInfo(itemNumber: String): Result<List<StockInfo>> = client.getStockInfo(itemNumber)

    override suspend fun getBundleConfiguration(itemNumbers: List<String>): Result<BundleConfiguration> =
        client.getBundleConfiguration(itemNumbers)

    override suspend fun getStyle(styleNumber: String): Result<StyleConfiguration> = client.getStyle(styleNumber)

    // The story loader's names for the same three requests.
    override suspend fun fetchStory(id: String): Result<List<StockInfo>> = getStockInfo(id)

    override suspend fun fetchStoryByName(name: String): Result<StyleConfiguration> = getStyle(name)

    /**
     * Each element is turned into a string with toString(), so a null entry reaches the client as
     * the text "null".
     */
    override suspend fun fetchStories(ids: List<*>): Result<BundleConfiguration> =
        getBundleConfiguration(ids.map { it.toString() })
}
