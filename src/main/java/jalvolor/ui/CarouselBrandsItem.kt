package jalvolor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jalvolor.BrandUiState
import app.jalvolor.JalvoLorViewModel

/**
 * Lazy list item that shows the brand carousel. The carousel list is horizontally
 * scrolled, with the brand images used as buttons to select brands.
 */
class CarouselBrandsItem(
    private val state: BrandUiState,
    private val viewModel: JalvoLorViewModel
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A new banners list restarts the carousel's two-second auto-scroll.
        val banners = state.currentBanners
        // Keyed on viewModel so the same handler reference is reused across recompositions.
        val onBrandLogoClick = remember(viewModel) { viewModel::onCarouselBrandClicked }
        AutoScrollingBrandCarousel(
            banners = banners,
            onBrandLogoClick = onBrandLogoClick
        )
    }
}
