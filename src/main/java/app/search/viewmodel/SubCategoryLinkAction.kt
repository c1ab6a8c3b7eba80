/*
 * Tracks a category link click and then routes to its destination. A non-empty link is split on
 * dashes into three lowercased level ids. These feed a synthetic page URL, a header event with the
 * pipe-joined category and its hashed id, and a category-open event. The name and keys of that
 * event depend on whether the VIP realm is active, and it is tagged in the Seasons realm. Routing
 * runs even when the link is empty.
 */
package app.search.viewmodel

import app.analytics.LoadTimerEvent
import app.appcontrol.AppControlState
import app.util.HashUtils

class SubCategoryLinkAction (
    private val viewModel: SubCategoryScreenViewModel, private val subCategoryLink: String,
    private val destinationUrl: String
) {
    suspend operator fun invoke() {
        val tracker = viewModel.tracker
        if (subCategoryLink.isNotEmpty()) {
            // Missing parts become empty ids and parts after the third are dropped. For example,
            // "Women-Shoes" gives "women", "shoes" and "".
            val linkParts = subCategoryLink.split("-")
            val level_1_id = linkParts.getOrNull(0).orEmpty().lowercase()
            val level_2_id = linkParts.getOrNull(1).orEmpty().lowercase()
            val level_3_id = linkParts.getOrNull(2).orEmpty().lowercase()
            // Empty ids are still joined, so "Women-Shoes" gives "women|shoes|".
            val globalEventName =
                "$level_1_id|$level_2_id|$level_3_id"

            // With no third part this becomes just "category/".
            tracker.setGlobalProperties(
                mapOf(
                    "synthetic_page_url" to "category/" + level_3_id
                )
            )
            tracker.trackEvent(
                "header", mapOf(
                    "nav_product_link" to level_3_id,
                    "pixel_category" to globalEventName,
                    "pixel_categoryID" to HashUtils.categoryId(
                        level_1_id,
                        level_2_id,
                        level_3_id
                    )
                )
            )

            // The VIP realm reports under SALE with menu and submenu keys. Otherwise the event is
            // header with nav_cat_open and nav_sub_cat_open keys.
            val (eventName, ATTR_CAT_OPEN, ATTR_SUB_CAT_OPEN) = if (AppControlState.isVipRealm()) {
                Triple("SALE", "menu", "submenu")
            } else {
                Triple(
                    "header", "nav_cat_open",
                    "nav_sub_cat_open"
                )
            }

            val ATTR_PRODUCT_LINK = if (AppControlState.isVipRealm()) {
                "subsubmenu"
            } else {
                "nav_product_link"
            }

            val params = mutableMapOf(
                ATTR_CAT_OPEN to level_1_id,
                ATTR_SUB_CAT_OPEN to level_2_id,
                ATTR_PRODUCT_LINK to level_3_id
            )

            if (AppControlState.isSeasonsRealm()) {
                // Only Seasons adds a client entry, and it is on top of the realm-chosen keys.
                params["client"] = "Seasons"
            }

            tracker.trackEvent(eventName, params)
        }
        // The destination is processed with the PLP load timer path whether or not any tracking
        // ran.
        viewModel.repository.process(
            destinationUrl, LoadTimerEvent.ZENMEBEX_TO_PLP.getTimerPath()
        )
    }
}
