package app.quickbuy.tracking

import androidx.lifecycle.ViewModel
import app.pdp.state.PdpState
import loading.LoadState
import pricing.local.StyleConfiguration
import product.category.ProductCategory

/** Quick buy from a recommendation tile: the style and its stock, opening the product, adding to the bag. */
interface QuickBuyService {
    suspend fun navigateToProduct(itemNumber: String, category: ProductCategory)

    suspend fun getStyleConfiguration(itemNumber: String): Result<StyleConfiguration>

    suspend fun fetchItemStock(styleConfiguration: StyleConfiguration, stockState: LoadState, priceState: LoadState): List<PdpState>

    suspend fun addToBag(
        pdpComponents: List<PdpState>,
        style: PdpState.ProductSummary?,
        viewModel: ViewModel,
        itemNumber: String,
        styleConfiguration: StyleConfiguration,
    )
}
