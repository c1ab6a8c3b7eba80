/*
 * Maps app event names either to a Branch standard event type or to a custom Branch event name.
 * Standard entries produce events named by the enum constant, and custom entries produce events
 * named by the given string. "push_status" maps to "Push opt in", the exact name
 * BranchEventEnricher checks when adding opt-in metadata.
 */
package analytics.branch

object EventConfigs {
    val configs = mapOf(
        "view_item" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.VIEW_ITEM),
        "view_item_list" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.VIEW_ITEMS),
        "add_to_cart" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.ADD_TO_CART),
        "add_to_wishlist" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST),
        "view_cart" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.VIEW_CART),
        "begin_checkout" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.INITIATE_PURCHASE),
        "purchase" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.PURCHASE),
        "add_payment_info" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.ADD_PAYMENT_INFO),
        "registration_complete" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION),
        "search" to EventConfig.Standard(io.branch.referral.util.BRANCH_STANDARD_EVENT.SEARCH),

        "app_launched" to EventConfig.Custom("App Launched"),
        "contingency_mode" to EventConfig.Custom("Encountered Contingency Mode"),
        "triggered_search_autocomplete" to EventConfig.Custom(
            "Triggered Search Autocomplete"
        ),
        "push_status" to EventConfig.Custom("Push opt in"),
        "push_notification" to EventConfig.Custom("Push Session opt in"),
    )

    /**
     * Sealed with two cases, so a when over it that covers both cases plus null, as in the
     * registration fallback of BranchAnalyticsHandler, needs no else branch.
     */
    sealed class EventConfig {
        data class Standard(val eventType: io.branch.referral.util.BRANCH_STANDARD_EVENT) : EventConfig()
        data class Custom(val eventName: String) : EventConfig()
    }
}
