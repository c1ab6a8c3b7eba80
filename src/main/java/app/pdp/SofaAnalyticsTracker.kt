package app.pdp

import app.tracking.AnalyticsService
import sofa.models.SofaConfiguration
import sofa.models.SofaOptions

/**
 * Implementation of PdpEventListener that handles tracking of user
 * interactions which occur during the sofa product selection experience.
 */
class SofaAnalyticsTracker(
    private val tracker: AnalyticsService
) : PdpEventListener {

    companion object {
        /**
         * Shared by add_to_cart and view_item. The two events differ only in itemListName.
         */
        private fun buildSofaItemParams(
            sofaConfiguration: SofaConfiguration,
            itemListName: String,
        ): MutableMap<String, Any?> {

            val summary = sofaConfiguration.summary
            // selectedFabric is destructured into its first two components, fabric then colour.
            val (fabric, colour) = sofaConfiguration.selectedFabric

            // For example, fabric "Linen" with colour "Grey" gives "Linen/Grey". This is used as
            // both item_name and item_variant.
            val fabricDetail = "$fabric/$colour"
            val itemNumber = sofaConfiguration.itemNumber

            // This list always holds a single item, with quantity 1 at index 0.
            val itemList = listOf(
                mutableMapOf(
                    "item_name" to fabricDetail, // Name or details of the item, such as fabric and colour.
                    "item_id" to itemNumber, // The item's ID.
                    "price" to summary.price, // Price of the item in the currency identified in Currency field.
                    "quantity" to 1, //	The quantity of the item purchased.
                    "index" to 0,
                    "item_variant" to fabricDetail,
                    "item_brand" to "Acme",
                    "item_category" to "Sofas",
                    "item_list_name" to itemListName, // add to cart or view item
                )
            )

            // Empty style or size is turned into null by takeIf and then dropped, and null feet
            // are dropped too. For example, Linen, Grey, style "", size "3 seater" and no feet
            // give "Linen | Grey, 3 seater".
            val optionParams = listOfNotNull(
                "$fabric | $colour",
                summary.style.takeIf { it.isNotEmpty() },
                summary.size.takeIf { it.isNotEmpty() },
                sofaConfiguration.selectedFeet,
            )

            // The top-level item_name is the summary style, while the nested item uses the fabric
            // detail. Value and price are both the summary price.
            return mutableMapOf(
                "items" to itemList,
                "sofa_selection" to optionParams.joinToString(separator = ", "),
                "deliver_time" to summary.deliveryText,
                "value" to summary.price,
                "currency" to summary.currencySymbol,
                "item_category" to "Sofas",
                "item_id" to itemNumber,
                "item_name" to summary.style,
            )
        }
    }

    /**
     * Called when the user presses one of the PDP buttons.
     *
     * @param element the name of the pressed button
     */
    override fun trackInfoClicked(element: String) {
        tracker.trackEventWithScreen("pdp_button", action = element, screen = "PDP")
    }

    /**
     * Called when the user adds their customized sofa to the cart.
     *
     * @param selection a SofaConfiguration object which summarises the currently selected sofa layout and style
     */
    override fun trackAddSofaToBag(
        selection: SofaConfiguration
    ) {
        val data = buildSofaItemParams(selection, "Add To Cart")
        tracker.trackEvent(action = "add_to_cart", data = data)
    }

    /**
     * Called when the user has launched their dialog for selecting an option within the SofaBuilder.
     *
     * @param optionName a string which corresponds to their selected option
     */
    override fun trackChangeOptionClicked(optionName: String) {
        // The explicit type arguments keep the map as <String, Any?> even though both values are
        // strings.
        val params = buildMap<String, Any?> {
            this["sofa_option"] = optionName
            this["sofa_action"] = "open"
        }
        tracker.trackEvent(action = "PDP", data = params)
    }

    /**
     * Called when the user has ordered a fabric swatch.
     *
     * @param selection swatch string which has been derived from fabric selection value
     */
    override fun trackAddSwatchToBag(selection: String) {
        val params = buildMap<String, Any?> {
            this["sofa_action"] = "order_swatch"
            this["sofa_selection"] = selection
        }
        tracker.trackEvent(action = "PDP", data = params)
    }

    /**
     * Called when we track view_item on an appear or tap action
     *
     * @param sofaConfiguration the currently selected sofa configuration
     * @param url the page url
     */
    override fun trackPageView(
        sofaConfiguration: SofaConfiguration,
        url: String,
    ) {
        // As on the main PDP, page_url is sent as a custom event before view_item.
        tracker.trackCustomEvent(eventCategory = "PDP", data = linkedMapOf("page_url" to url))
        tracker.trackEvent(action = "view_item", data = buildSofaItemParams(sofaConfiguration, "View PDP Item"))
    }

    /**
     * Called when the user has selected a value for a sofa option.
     *
     * @param updatedValue the option together with its selected value
     */
    override fun trackOptionChanged(updatedValue: SofaOptions) {

        // The type is inferred from the entries, so these keys and values set the map's type.
        val params = buildMap {
            this["sofa_option"] = updatedValue.title
            this["sofa_action"] = "select"
            this["sofa_selection"] = updatedValue.selected
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    /**
     * Called when the user has selected an image from available sofa images carousel.
     *
     * @param position the index of the selected image
     */
    override fun trackImageChanged(position: Int) {
        // The position is sent exactly as received, without conversion to a one-based number.
        val params = mapOf(
            "pdp_imagethumbnail" to position
        )
        tracker.trackEvent(action = "PDP", data = params)
    }
}
