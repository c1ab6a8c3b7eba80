/*
 * Sets the bag state to Success or Unsupported from a settings flag picked by product category;
 * flags default to false.
 */
package app.dranoto

import product.category.ProductCategory

class GiftCardEnabledCheck(
    private val viewModel: PdpGiftCardViewModel
) {
    suspend operator fun invoke() {
        var bagState = viewModel.bagState

        // Categories other than GIFTCARD and DRANOTO are never enabled.
        val enabled = when(viewModel.productType) {
            ProductCategory.GIFTCARD -> viewModel.settings.getBoolean("app.giftcardspdp.is-enabled", false)
            ProductCategory.DRANOTO -> viewModel.settings.getBoolean("app.egiftcardpdp.is-enabled", false)
            else -> false
        }

        bagState.value = if (!enabled) UiState.Unsupported else UiState.Success()
    }
}
