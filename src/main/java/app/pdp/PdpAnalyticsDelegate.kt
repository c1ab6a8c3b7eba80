/*
 * Turns product-page interactions into analytics calls: most methods build a map of event fields
 * and pass it to the analytics service with a fixed action name, while a few forward only a screen
 * name, an action or a timer path. The add-to-bag, product-view and favourites events start from
 * the ecommerce parameters builder, whose result the file-level helper copies into a mutable map
 * so that bundle, VIP, partner-client and sale-access entries can be added on top. Several events
 * send a second "Sticky ATB" event when the site configuration enables sticky add to bag. The
 * realm checks read the global app control state at each call. The realtime item-view event is
 * sent through the event repository only when its feature flag is on.
 */
package app.pdp

import app.analytics.LoadTimerEvent
import app.analytics2.EcommerceParams
import app.appcontrol.AppControlState
import app.cms.modules.ContentModule
import app.evvoro.api.FeatureFlags
import app.fenvodex.repository.EventRepository
import app.size.SizeItem
import app.size.itemId
import app.size.itemName
import app.fenvodex.event.TrackingEvent
import app.fenvodex.model.RealtimeEventType
import app.fenvodex.repository.FieldValue
import app.tracking.AnalyticsService
import commerce.url.UrlBuilder
import welviza.WelviZaView
import pricing.local.Coord
import pricing.local.StyleConfiguration
import java.util.Locale

/**
 * Implementation of PdpAnalyticsTracker that delegates to [AnalyticsService].
 *
 * @property tracker analytics service
 * @property featureFlags feature flag provider
 * @property siteConfig PDP configuration
 * @property ingressUseCase Realtime ingress event repository for view_item events
 */
class PdpAnalyticsDelegate(
    private val tracker: AnalyticsService,
    private val featureFlags: FeatureFlags,
    private val siteConfig: WelviZaView,
    private val ingressUseCase: EventRepository,
    private val analyticsDataBuilder: EcommerceParams,
    private val urlBuilder: UrlBuilder,
) : PdpAnalyticsTracker {

    /**
     * Sends the named event for the page-to-product load timer's path, which closes that timer on
     * the analytics side.
     */
    override fun stopPlpToPdpTimer() {
        tracker.trackNamedEvent(LoadTimerEvent.PLP_TO_PDP.getTimerPath())
    }

    /**
     * Sends add_to_cart with the builder's ecommerce fields plus local flags, then, if sticky add
     * to bag is enabled, a second PDP event that records the same action for the sticky bar.
     */
    override fun trackAddToBagAnalytics(
        styleConfiguration: StyleConfiguration,
        sizeItem: SizeItem?,
        isBundled: Boolean,
    ) {
        // The helper returns a mutable copy of the builder's map, so the entries added below
        // change only this event's map.
        val params = analyticsDataBuilder.buildParams(
            analyticsType = "Add To Cart",
            sizeItem = sizeItem,
            styleConfiguration = styleConfiguration,
        )

        if (isBundled) {
            params["bundled_item"] = true
        }

        if (AppControlState.isVipRealm) {
            params["item_sale_event"] = "vip"
        }

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        // Written on every call, so the event carries false when no early sale is active rather
        // than leaving the key out.
        params["sale_access"] = siteConfig.isEarlySaleActive

        tracker.trackEvent(action = "add_to_cart", data = params)

        if (siteConfig.isStickyAddToBagEnabled) {
            // Item number and size id are joined by a space; a null size renders as the text null,
            // for example "123 null".
            val item = "${styleConfiguration.itemNumber} ${sizeItem?.itemId}"
            val addToBagParams = mutableMapOf(
                "type" to "Sticky ATB",
                "action" to "sticky ATB | add_to_bag",
                "item" to item,
            )
            if (AppControlState.isPartnerRealm) {
                addToBagParams["client"] = "Harbourline"
            }
            tracker.trackEvent(action = "PDP", data = addToBagParams)
        }
    }

    /**
     * The module's type and id are sent together with the destination URL, so a click can be
     * traced to the exact teaser.
     */
    override fun trackBannerContentClickedEvents(url: String, modules: ContentModule) {
        val params = mapOf(
            "content_type" to modules.type,
            "teaser_id" to modules.id,
            "destination_url" to url,
        )
        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackBannerOpenedEvents() {
        tracker.trackEventWithScreen("banner_action", "open", screen = "PDP")
    }

    /**
     * Sends nothing while category pills are disabled in the site configuration.
     */
    override fun trackCategoryPillClicked(pillText: String, position: Int, isTop: Boolean) {
        if (siteConfig.isCategoryPillsEnabled()) {
            val pillType = "visual"
            // Position is zero-based, so the first pill (position 0) is reported as pill_number 1.
            val pillNumber = position + 1
            val location = if (isTop) "top" else "bottom"
            val data = mapOf(
                "search_pill_name" to pillText,
                "search_pill_type" to pillType,
                "pill_page_position" to location,
                "pill_number" to pillNumber
            )
            tracker.trackEvent("search", data = data)
        }
    }

    /**
     * Reports the whole row of pills as a single event instead of one event per pill, and sends
     * nothing while pills are disabled.
     */
    override fun trackCategoryPillsPosition(pills: List<String>, isTop: Boolean) {
        if (siteConfig.isCategoryPillsEnabled()) {
            // Joins the pill texts, so ["Women", "Dresses"] becomes "Women | Dresses", and an
            // empty list becomes an empty string.
            val categoryBreadcrumb = pills.joinToString(" | ")
            val location = if (isTop) "top" else "bottom"
            val event = mapOf(
                "search_pill_name" to categoryBreadcrumb,
                "search_pill_type" to "visual",
                "pill_page_position" to location,
            )
            tracker.trackEvent("search", data = event)
        }
    }

    override fun trackColorChangeEvents(colorName: String, noOfColorSwatches: Int) {
        // The comparison is strict: with a limit of 5, five swatches count as chips and six count
        // as a dropdown.
        val colorButtonType = if (noOfColorSwatches > siteConfig.colourChipLimit)
            PdpButtonType.DROPDOWN else PdpButtonType.CHIPS

        val params = mutableMapOf(
            "pdp_colour_select" to colorName,
            "pdp_button_type" to colorButtonType.value,
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackCoordChangeEvents(primaryCoord: Coord, selectedCoord: Coord) {
        // Each coord is written as "category | style number", so parent and selected coords can be
        // compared in the same format.
        val coords = "${primaryCoord.category} | ${primaryCoord.styleNumber}"
        val selectedCoords = "${selectedCoord.category} | ${selectedCoord.styleNumber}"

        val params = mapOf(
            "co_ords_parent" to coords,
            "co_ords" to selectedCoords,
        )

        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackFitChangeEvents(fitName: String) {
        val params = mutableMapOf(
            "pdp_fit_select" to fitName
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackImageChangedEvents(position: Int) {
        // The value type is declared as Any because the map holds an Int position and may later
        // receive a String client entry.
        val params = mutableMapOf<String, Any>(
            "pdp_imagethumbnail" to position
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackLoadIFrame(event: String) {
        tracker.trackEventWithScreen(event, action = "Load iFrame", screen = "PDP")
    }

    /**
     * Sends two calls in order: a custom PDP event carrying the page URL, then view_item with the
     * ecommerce fields. The synthetic page URL is set as a global property between them, so it is
     * present for the view_item call.
     */
    override fun trackPdpAppearAnalytics(
        styleConfiguration: StyleConfiguration,
        sizeItem: SizeItem?,
        listShowcaseId: String?,
        isBundled: Boolean,
        bundleItemNumbers: List<String>
    ) {
        // A missing style number is passed as an empty string, so the URL is still built from the
        // item number.
        val pageUrl = urlBuilder.buildStyleUrl(
            styleConfiguration.itemNumber,
            styleConfiguration.styleNumber ?: ""
        )
        val customProps = mapOf("page_url" to pageUrl)
        tracker.trackCustomEvent(eventCategory = "PDP", data = customProps)

        val params = analyticsDataBuilder.buildParams(
            analyticsType = "View PDP Item",
            sizeItem = sizeItem,
            styleConfiguration = styleConfiguration,
            listShowcaseId = listShowcaseId,
        )

        if (isBundled) {
            params["bundled_item"] = true
            // Numbers the bundle entries from 1, so ["A", "B"] adds bundled_item_id_1 = A and
            // bundled_item_id_2 = B. An empty list adds only the bundled_item flag.
            bundleItemNumbers.forEachIndexed { index, id ->
                params["bundled_item_id_${index + 1}"] = id
            }
        }

        if (AppControlState.isVipRealm) {
            params["item_sale_event"] = "vip"
        }

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        params["sale_access"] = siteConfig.isEarlySaleActive

        val syntheticUrl = mapOf(
            "synthetic_page_url" to "product/${styleConfiguration.title}"
        )
        // Global properties stay set on the service after this event, so later events also carry
        // this synthetic URL until something replaces it.
        tracker.setGlobalProperties(syntheticUrl)

        tracker.trackEvent(action = "view_item", data = params)
    }

    override fun trackPdpButtonPress(buttonName: String) {
        val params = mutableMapOf(
            "pdp_button" to buttonName
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackPriceHistoryOpenedEvents() {
        tracker.trackEventWithScreen("price_history", action = "open", screen = "PDP")
    }

    override fun trackReadMoreDescriptionOpenedEvents() {
        val params = mutableMapOf(
            "pdp_description" to "opened"
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    /**
     * Tracks the Realtime Ingress view_item event when the feature flag is enabled.
     */
    override suspend fun trackFenvoDexViewItemEvent(itemNumber: String) {
        // The flag lookup suspends. A missing flag counts as disabled, in which case nothing
        // reaches the repository.
        val trackingEnabled = featureFlags.getBoolean(
            key = "app.realtimeingresseventtracking.is-enabled",
            default = false
        )
        if (!trackingEnabled) return

        // The single item number becomes one item_number field value through the file-level
        // repository helper.
        ingressUseCase.trackEvent(
            eventType = RealtimeEventType.VIEW_ITEM_EVENT,
            eventData = listOf(itemNumber)
        )
    }

    override fun trackReviewDetailsOpenedEvents() {
        val params = mutableMapOf(
            "pdp_reviews" to "opened | details"
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackReviewStarsOpenedEvents() {
        val params = mutableMapOf(
            "pdp_reviews" to "opened | stars"
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackShareItemOpenEvents() {
        tracker.trackEventWithScreen("pdp_item_share_open", action = "open", screen = "PDP")
    }

    /**
     * Sends the size name and its stock message; the stock message is null when the size has no
     * stock option. With sticky add to bag enabled, a second event also carries the item and size
     * id.
     */
    override fun trackSizeChangeEvents(itemNumber: String, size: SizeItem) {
        val params = mutableMapOf(
            "pdp_size_select" to size.itemName,
            "pdp_stock_status" to size.stockOption?.stockMessage
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)

        if (siteConfig.isStickyAddToBagEnabled) {
            val item = "$itemNumber ${size.itemId}"
            val sizeParams = mutableMapOf(
                "type" to "Sticky ATB",
                "action" to "sticky ATB | size_select",
                "item" to item,
                "pdp_size_select" to size.itemName,
            )
            if (AppControlState.isPartnerRealm) {
                sizeParams["client"] = "Harbourline"
            }
            tracker.trackEvent(action = "PDP", data = sizeParams)
        }
    }

    override fun trackSizeDropdownEvents() {
        val params = mutableMapOf(
            "pdp_dropdown" to "Size"
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackSizeGuideOpenEvents() {
        val params = mutableMapOf(
            "pdp_size_guide" to "open"
        )

        if (AppControlState.isPartnerRealm) {
            params["client"] = "Harbourline"
        }

        tracker.trackEvent(action = "PDP", data = params)
    }

    override fun trackSizeOpenFromAddToBagEvents() {
        if (siteConfig.isStickyAddToBagEnabled) {
            val params = mutableMapOf(
                "type" to "Sticky ATB",
                "action" to "sticky ATB | load_tray"
            )
            if (AppControlState.isPartnerRealm) {
                params["client"] = "Harbourline"
            }
            tracker.trackEvent(action = "PDP", data = params)
        }
    }

    /**
     * The event key is built from the caller's option key, so a key of "Length" produces
     * pdp_length_select. Lowercasing with Locale.ROOT keeps the key the same on devices with any
     * language setting.
     */
    override fun trackSplitSizeChangeEvents(
        itemNumber: String,
        selection: SizeItem,
        key: String,
    ) {
        val params = mapOf(
            "pdp_${key.lowercase(Locale.ROOT)}_select" to selection.itemName,
            "pdp_stock_status" to selection.stockOption?.stockMessage
        )

        tracker.trackEvent(action = "PDP", data = params)

        if (siteConfig.isStickyAddToBagEnabled) {
            val item = "$itemNumber ${selection.itemId}"
            val sizeParams = mapOf(
                "type" to "Sticky ATB",
                "action" to "sticky ATB | size_select",
                "item" to item,
                "pdp_size_select" to selection.itemName,
            )
            tracker.trackEvent(action = "PDP", data = sizeParams)
        }
    }

    /**
     * Removes the property stored under the add-to-bag timer path so a later stop call measures
     * from this point. Pair it with trackStopAddToBagTimer, which sends the named event for the
     * same path.
     */
    override fun trackStartAddToBagTimer() {
        tracker.removeProperty(LoadTimerEvent.ADD_TO_BAG.getTimerPath())
    }

    override fun trackStopAddToBagTimer() {
        tracker.trackNamedEvent(LoadTimerEvent.ADD_TO_BAG.getTimerPath())
    }

    override fun trackTaglineEvents(taglinePosition: String, message: String) {
        // Maps known tagline positions to an action name; any other position returns before
        // anything is sent.
        val action = when (taglinePosition) {
            "pdp" -> "view_product"
            "size-menu" -> "pdp_dropdown"
            "size-guide" -> "pdp_size_guide_dropdown"
            else -> return
        }

        val params = mapOf(
            "action" to action,
            "option" to message,
        )
        tracker.trackEvent(action = "PDP", data = params)
    }

    /**
     * Adding sends add_to_wishlist, with the partner client entry where it applies. Removing sends
     * a favourites event built from a new map with the style title added, and it has no client
     * entry. In both cases a sticky add-to-bag event follows when that feature is enabled.
     */
    override fun trackUpdateFavouritesAnalytics(
        styleConfiguration: StyleConfiguration,
        sizeItem: SizeItem?,
        isAdding: Boolean,
        isBundled: Boolean,
    ) {
        val params = analyticsDataBuilder.buildParams(
            analyticsType = "add_to_wishlist",
            sizeItem = sizeItem,
            styleConfiguration = styleConfiguration,
        )

        if (isBundled) {
            params["bundled_item"] = true
        }

        if (AppControlState.isVipRealm) {
            params["item_sale_event"] = "vip"
            // Only an add made in the VIP realm is marked as a VIP preview; a removal keeps just
            // the item_sale_event flag.
            if (isAdding) {
                params["sale_event_status"] = "vip_preview"
            }
        }

        if (isAdding) {
            if (AppControlState.isPartnerRealm) {
                params["client"] = "Harbourline"
            }
            tracker.trackEvent(action = "add_to_wishlist", data = params)
        } else {
            tracker.trackEvent(
                action = "favourites",
                data = params + ("remove_from_favourites" to styleConfiguration.title)
            )
        }

        if (siteConfig.isStickyAddToBagEnabled) {
            val item = "${styleConfiguration.itemNumber} ${sizeItem?.itemId}"

            // The sticky event reuses the item string format of the add-to-bag event but names the
            // wishlist direction.
            val action =
                if (isAdding) "sticky ATB | add_to_wishlist" else "sticky ATB | remove_from_wishlist"
            val wishlistParams = mutableMapOf(
                "type" to "Sticky ATB",
                "action" to action,
                "item" to item,
            )
            if (AppControlState.isPartnerRealm) {
                wishlistParams["client"] = "Harbourline"
            }
            tracker.trackEvent(action = "PDP", data = wishlistParams)
        }
    }

    /**
     * The caller's string becomes the action of a video event, so its values decide how video
     * actions are grouped.
     */
    override fun trackVideoAnalytics(param: String) {
        tracker.trackEventWithScreen("video", action = param, screen = "PDP")
    }
}

// The analytics services as this delegate calls them.
private fun AnalyticsService.trackEvent(action: String, data: Map<String, Any?>) = trackEvent(action, data)

/**
 * Gives the call site the eventCategory parameter name and forwards the category and data to the
 * service unchanged.
 */
private fun AnalyticsService.trackCustomEvent(eventCategory: String, data: Map<String, Any?>) = trackCustomEvent(eventCategory, data)

/** The event's ecommerce parameters, which the delegate then adds its own flags to. */
private fun EcommerceParams.buildParams(
    analyticsType: String,
    sizeItem: SizeItem?,
    styleConfiguration: StyleConfiguration,
    listShowcaseId: String? = null,
): MutableMap<String, Any?> = buildParams(analyticsType, sizeItem, styleConfiguration, listShowcaseId).toMutableMap()

/**
 * A getter with no backing field, so the realm is read again on each access and a realm change is
 * seen by the next event.
 */
private val AppControlState.isVipRealm get() = isVipRealm()

private val AppControlState.isPartnerRealm get() = isPartnerRealm()

/**
 * Exposes the configuration property as a call, so the pill methods can test it with function
 * syntax.
 */
private fun WelviZaView.isCategoryPillsEnabled() = isCategoryPillsEnabled

/**
 * Keeps the flag lookup suspending, which is why the realtime view-item method must be called from
 * a coroutine.
 */
private suspend fun FeatureFlags.getBoolean(key: String, default: Boolean) = getBoolean(key, default)

/** A realtime ingress event with the item numbers it is about. */
private suspend fun EventRepository.trackEvent(eventType: TrackingEvent, eventData: List<String>) =
    trackEvent(eventType, eventData.map { FieldValue("item_number", it) })
