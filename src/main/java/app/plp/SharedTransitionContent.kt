/*
 * Renders a 176dp-wide product summary carousel with one SampleProductData item, sortedBy set to
 * ProductCategory.PRODUCT, and a navigation callback that ignores its arguments. ComposableCache
 * builds a lambda around it when it initialises.
 */
package app.plp

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import product.category.ProductCategory

class SharedTransitionContent : Function3<SharedTransitionScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        sharedTransitionScope: SharedTransitionScope,
        composer: Composer,
        flags: Int
    ) {
        PlpItemComponents.ProductSummaryCarousel(
            Modifier.width(176.dp),
            onNavigateToDetail = { _: String, _: Boolean -> },
            items = listOf(SampleProductData()),
            sortedBy = ProductCategory.PRODUCT
        )
    }
}
