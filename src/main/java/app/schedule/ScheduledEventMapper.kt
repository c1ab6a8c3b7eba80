/*
 * Turns a scheduled-events response into at most one VIP ScheduledEvent. Only the first event in
 * the response is mapped. Each date goes through parseDateOrDefault, and the loose configuration
 * map goes through toBrandingConfig. Any exception while building the event is logged and turns
 * into null. The built event is then kept only if it is VIP and has already started.
 */
@file:OptIn(ExperimentalTime::class)

package app.schedule

import app.config3.Configuration
import app.config3.DateRange
import app.config3.EventType
import app.config3.ScheduledEvent
import app.config3.Slot
import app.logging.AppLogger
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import welrazo.network.ChannelType
import welrazo.network.ScheduledEventsResponseDTO

object ScheduledEventMapper {

    /**
     * Returns null when scheduledEvents is null or empty, when construction throws, when the type
     * maps to SALE, or when the start is not before now. Example: a VIP event with no startDate
     * gets DISTANT_PAST as its start, which is before now, so it is returned.
     */
    fun toScheduledEvent(responseDTO: ScheduledEventsResponseDTO): ScheduledEvent? {
        // Captured once, so the final filter compares against a single instant.
        val now = Clock.System.now()

        // Missing or unparsable dates fall back to fixed default bounds.
        return responseDTO.scheduledEvents?.firstOrNull()?.let { eventDTO ->
            runCatching {
                // Exceptions from nested calls are caught here as well, such as a
                // ClassCastException from a non-String value in the configuration map. They make
                // the whole result null.
                ScheduledEvent(
                    eventID = eventDTO.eventId,
                    eventCode = eventDTO.eventCode.orEmpty(),
                    eventTypeCode = when (eventDTO.eventTypeCode) {
                        // Every code other than ChannelType.SALE becomes VIP, and only SALE events
                        // are dropped later by the filter.
                        ChannelType.SALE -> EventType.SALE
                        else -> EventType.VIP
                    },
                    dateRange = DateRange(
                        start = parseDateOrDefault(eventDTO.startDate, Instant.DISTANT_PAST),
                        end = parseDateOrDefault(eventDTO.endDate, Instant.DISTANT_FUTURE)
                    ),
                    registrationDateRange = DateRange(
                        start = parseDateOrDefault(eventDTO.registrationStartDate, Instant.DISTANT_PAST),
                        end = parseDateOrDefault(eventDTO.registrationEndDate, Instant.DISTANT_FUTURE)
                    ),
                    eventKey = eventDTO.eventKey.orEmpty(),
                    previewDateRange = DateRange(
                        start = parseDateOrDefault(eventDTO.previewStartDate, Instant.DISTANT_PAST),
                        end = parseDateOrDefault(eventDTO.previewEndDate, Instant.DISTANT_FUTURE)
                    ),
                    previewKey = eventDTO.previewKey.orEmpty(),
                    invitationOnly = eventDTO.invitationOnly,
                    mediaCode = eventDTO.mediaCode.orEmpty(),
                    slots = eventDTO.slots.map { slotDTO ->
                        Slot(
                            slotID = slotDTO.slotId,
                            dateRange = DateRange(
                                start = parseDateOrDefault(slotDTO.startDate, Instant.DISTANT_PAST),
                                end = parseDateOrDefault(slotDTO.endDate, Instant.DISTANT_FUTURE)
                            ),
                            slotType = slotDTO.slotType
                        )
                    },
                    configuration = eventDTO.configuration.toBrandingConfig(),
                    brandingName = eventDTO.brandingName,
                    searchConnection =  eventDTO.searchConnection.orEmpty()
                )
            }.onFailure { error ->
                AppLogger.error("Failed to map ScheduledEventDTO with eventID: ${eventDTO.eventId}",error)
            }.getOrNull()
        }?.takeIf { event ->
            event.eventTypeCode == EventType.VIP && event.dateRange.start < now
        }
    }

    /**
     * A null or blank string returns the default without logging. A string that Instant.parse
     * rejects, such as one that is not an ISO 8601 instant, is logged and also returns the
     * default.
     */
    fun parseDateOrDefault(dateString: String?, default: Instant): Instant {
        if (dateString.isNullOrBlank()) {
            return default
        }
        return runCatching { Instant.parse(dateString) }
            .onFailure { error ->
                AppLogger.error("Failed to parse date string: '$dateString'. Using default.", error)
            }.getOrElse { default
            }
    }

    /**
     * A null map is treated as empty, so every field takes its default. A present value that is
     * not a String throws on the cast and is not caught here. NavPosition must be a numeric
     * string: "3" gives 3, while "x" or a missing key gives 0.
     */
    fun Map<String, @JvmSuppressWildcards Any?>?.toBrandingConfig(): Configuration {
        val map = this ?: emptyMap()

        // The five image paths other than menuPromotionalImagePath are appended to
        // TITLE_IMAGE_MCDN_BASE_URL, so configured values for them must be relative. The
        // promotional path is used as given.
        return Configuration(
            navPosition = (map[NAV_POSITION_KEY] as String?)?.toIntOrNull() ?: 0,
            brandingName = (map[BRANDING_NAME_KEY] as String?) ?: "VIP",
            brandingColor = (map[BRANDING_COLOR_KEY] as String?) ?: "#6F1A6C",
            titleImagePath = "$TITLE_IMAGE_MCDN_BASE_URL${(map[TITLE_IMAGE_PATH_KEY] as String?) ?: "content/sale/vip/images/apps/vip_title.png"}",
            homePreviewBookSlotImagePath = "$TITLE_IMAGE_MCDN_BASE_URL${(map[HOME_BOOK_SLOT_IMAGE_KEY] as String?) ?: "content/sale/vip/images/apps/home_bookslot.jpg"}",
            homePreviewEditSlotImagePath = "$TITLE_IMAGE_MCDN_BASE_URL${(map[HOME_EDIT_SLOT_IMAGE_KEY] as String?) ?: "content/sale/vip/images/apps/home_editslot.jpg"}",
            homePreviewShopNowImagePath = "$TITLE_IMAGE_MCDN_BASE_URL${(map[HOME_SHOP_VIP_IMAGE_KEY] as String?) ?: "content/sale/vip/images/apps/home_shopvip.jpg"}",
            searchShopNowImagePath = "$TITLE_IMAGE_MCDN_BASE_URL${(map[SEARCH_SHOP_VIP_IMAGE_KEY] as String?) ?: "content/sale/vip/images/apps/search_shopvip.jpg"}",
            menuPromotionalImagePath = (map[PROMO_IMAGE_PATH_KEY] as String?) ?: "https://www.retail.example/content/sale/vip/images/apps/vip_promo.jpg"
        )
    }

    /**
     * Keys read from the configuration map by toBrandingConfig.
     */
    private const val NAV_POSITION_KEY = "NavPosition"
    private const val BRANDING_NAME_KEY = "BrandingName"
    private const val BRANDING_COLOR_KEY = "BrandingColor"
    private const val TITLE_IMAGE_PATH_KEY = "TitleImagePath"
    private const val HOME_BOOK_SLOT_IMAGE_KEY = "HomePreviewBookSlotImagePath"
    private const val HOME_EDIT_SLOT_IMAGE_KEY = "HomePreviewEditSlotImagePath"
    private const val HOME_SHOP_VIP_IMAGE_KEY = "HomePreviewShopNowImagePath"
    private const val SEARCH_SHOP_VIP_IMAGE_KEY = "SearchShopNowImagePath"
    private const val PROMO_IMAGE_PATH_KEY = "MenuPromotionalImagePath"
    /**
     * Prefix joined to the relative image paths with no separator added, so it must keep its
     * trailing slash.
     */
    private const val TITLE_IMAGE_MCDN_BASE_URL = "https://mcdn.retail.example/"
}
