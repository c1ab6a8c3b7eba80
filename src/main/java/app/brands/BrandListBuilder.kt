/*
 * Fills a lazy list with brand entries in their given order. Sections become sticky headers and
 * items become clickable rows, with a separate content type for each kind.
 */
package app.brands

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.components.FilterGroup
import app.ui.components.ValueState

// Brand list content builder
class BrandListBuilder(
    val filterId: String,
    private val brands: List<FilterGroup.BrandFilterGroup.BrandEntry>,
    private val onBrandClick: (ValueState) -> Unit
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Each key adds the index to the hash, so equal values get different keys. For example,
        // the same section at index 0 and index 4 gives keys that differ by 4.
        brands.forEachIndexed { index, it ->
            when (it) {
                is FilterGroup.BrandFilterGroup.BrandEntry.Section -> lazyListScope.stickyHeader(
                    key = it.value.hashCode() + index,
                    contentType = "BrandHeader",
                    content = BrandHeaderLambda(it),
                )
                is FilterGroup.BrandFilterGroup.BrandEntry.Item -> {
                    lazyListScope.item(
                        key = it.brand.hashCode() + index,
                        contentType = "BrandNames",
                        content = BrandNamesLambda(filterId, it, onBrandClick)
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
