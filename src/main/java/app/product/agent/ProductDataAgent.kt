package app.product.agent

import app.productdata.ProductDataSource
import app.story.api.ProductStyleService
import app.story.api.StoryResultLoader

/** Forwards product data requests to [client]. */
class ProductDataAgent(
    private val client: ProductDataSource
) : StoryResultLoader, ProductStyleService {
    /**
     * Results, including failures, pass through from the client unchanged; nothing is retried
     * here.
     */
    override suspend fun getStockInfo(itemNumber: String): Result<ItemData> = client.getStockInfo(itemNumber)

    /**
     * Empty or duplicate item numbers reach the client unfiltered.
     */
    override suspend fun getBundleConfiguration(itemNumbers: List<String>): Result<List<Model>> =
        client.getBundleConfiguration(itemNumbers)

    override suspend fun getStyle(styleNumber: String): Result<StyleRoot> = client.getStyle(styleNumber)
}
