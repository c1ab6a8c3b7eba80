package app.quickbuy.tracking

import androidx.lifecycle.ViewModel
import app.compose.Selection
import app.pdp.state.PdpState
import pricing.local.Color
import pricing.local.Fit
import pricing.local.StyleConfiguration
import product.category.ProductCategory

/** Quick buy from a recommendation tile: the style, its sheet components and the add to bag. */
interface QuickBuyService {
    suspend fun fetchStyleConfiguration(itemNumber: String): Result<StyleConfiguration>

    fun buildComponents(
        styleConfiguration: StyleConfiguration,
        selectedFit: Selection<Fit>,
        selectedColor: Selection<Color>,
    ): List<PdpState>

    suspend fun addItemToShoppingBag(itemNumber: String, itemType: ProductCategory)

    /** Opens the product page of the item (the sofa page's quick buy with no sheet to show). */
    suspend fun navigateToProduct(itemNumber: String, category: ProductCategory)

    /** Adds the style's single option to the bag from the sofa page's quick buy. */
    suspend fun addToBag(
        pdpComponents: List<PdpState>,
        style: PdpState.ProductSummary?,
        viewModel: ViewModel,
        itemNumber: String,
        styleConfiguration: StyleConfiguration,
    )
}
