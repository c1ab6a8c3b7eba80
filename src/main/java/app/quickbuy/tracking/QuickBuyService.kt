package app.quickbuy.tracking

import app.compose.Selection
import app.pdp.state.PdpState
import pricing.local.Color2
import pricing.local.Fit
import pricing.local.StyleConfiguration
import product.category.ProductCategory

/** Quick buy from a recommendation tile: the style, its sheet components and the add to bag. */
interface QuickBuyService {
    suspend fun fetchStyleConfiguration(itemNumber: String): Result<StyleConfiguration>

    fun buildComponents(
        styleConfiguration: StyleConfiguration,
        selectedFit: Selection<Fit>,
        selectedColor: Selection<Color2>,
    ): List<PdpState>

    suspend fun addItemToShoppingBag(itemNumber: String, itemType: ProductCategory)
}
