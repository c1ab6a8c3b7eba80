/*
 * Sends a page_url event with the criteria URL once, then, on keyword pages, records an item
 * selection whenever the first product matches the searched part number.
 */
package plp.cloud

import analytics.trackEvent
import app.plp2.ProductItem
import app.tracking.AnalyticsService
import kotlinx.coroutines.flow.filterNotNull
import navigation3.PageType
import plp.SelectionSource
import product.category.ProductCategory

internal class PlpPageUrlTrackingJob(private val viewModel: PlpViewModel) {
    suspend fun run() {
        trackEvent(
            eventName = "page_url",
            parameters = viewModel.config.criteriaUrl,
            service = viewModel.plpAnalytics.service as AnalyticsService,
            pageModule = "PLP"
        )
        viewModel.productsById
            .filterNotNull()
            .collect {
                // Page type is checked on each emission, so non-keyword pages keep collecting but
                // never track.
                if (viewModel.config.repository != PageType.Keyword) return@collect
                // Null on an empty map; filterNotNull removes only null
                // maps.
                val firstItem = it.values.firstOrNull()
                // Only a Loading item qualifies; any other item type casts to null and skips
                // tracking.
                val item = firstItem as? ProductItem.Loading
                // Compared case-insensitively with dashes removed, so criteria "ab1-2cd" matches
                // item number "AB12CD".
                if (item != null && item.itemNumber.equals(
                        viewModel.config.criteriaUrl.replace(
                            "-",
                            ""
                        ),
                        ignoreCase = true
                    )
                ) {
                    viewModel.trackItemSelected(
                        partNbr = item.itemNumber,
                        departmentId = "",
                        categoryId = "",
                        defaultPartCategory = ProductCategory.UNKNOWN,
                        selectionSource = SelectionSource.UNSPECIFIED,
                        stamp = null
                    )
                }
            }
    }
}
