package app.schedule

import app.config3.Configuration2
import app.config3.DateRange
import app.config3.EventType
import app.config3.ScheduledEvent
import app.config3.Slot
import logging.AppLogger
import o00.h_2
import o00.j_2
import welrazo.network.ChannelType
import welrazo.network.ScheduledEventsResponseDTO

object ScheduledEventMapper {

    /**
     * Only the first event is mapped. Returns null when there are no events, when mapping throws,
     * or when the event is not VIP or has not started yet.
     */
    fun toScheduledEvent(responseDTO: ScheduledEventsResponseDTO): ScheduledEvent? {
        // Read once before mapping; the final filter requires the event start strictly before this
        // instant.
        val now = j_2.a.a()

        // Missing or unparsable dates fall back to fixed default bounds.
        return responseDTO.events?.firstOrNull()?.let { eventDTO ->
            runCatching {
                // Any exception while building, including a bad cast in toBrandingConfig, is
                // logged with the event ID and yields null instead of failing the caller.
                ScheduledEvent(
                    eventId = eventDTO.eventId,
                    eventCode = eventDTO.eventCode.orEmpty(),
                    eventTypeCode = when (eventDTO.eventTypeCode) {
                        // Every other type code maps to VIP, so only SALE events are dropped by
                        // the final filter.
                        ChannelType.SALE -> EventType.SALE
                        else -> EventType.VIP
                    },
                    dateRange = DateRange(
                        start = parseDateOrDefault(eventDTO.startDate, h_2.a_2.c()),
                        end = parseDateOrDefault(eventDTO.endDate, h_2.a_2.b(0, 3093527980800L))
                    ),
                    registrationDateRange = DateRange(
                        start = parseDateOrDefault(eventDTO.registrationStartDate, h_2.a_2.c()),
                        end = parseDateOrDefault(eventDTO.registrationEndDate, h_2.a_2.b(0, 3093527980800L))
                    ),
                    eventKey = eventDTO.eventKey.orEmpty(),
                    previewDateRange = DateRange(
                        start = parseDateOrDefault(eventDTO.previewStartDate, h_2.a_2.c()),
                        end = parseDateOrDefault(eventDTO.previewEndDate, h_2.a_2.b(0, 3093527980800L))
                    ),
                    previewKey = eventDTO.previewKey.orEmpty(),
                    isInvitationOnly = eventDTO.invitationOnly,
                    mediaCode = eventDTO.mediaCode.orEmpty(),
                    slots = eventDTO.slots.map { slotDTO ->
                        Slot(
                            id = slotDTO.slotId,
                            dateRange = DateRange(
                                start = parseDateOrDefault(slotDTO.startDate, h_2.a_2.c()),
                                end = parseDateOrDefault(slotDTO.endDate, h_2.a_2.b(0, 3093527980800L))
                            ),
                            slotType = slotDTO.slotType
                        )
                    },
                    brandingConfiguration = eventDTO.configuration.toBrandingConfig(),
                    brandingName = eventDTO.brandingName,
                    searchConnection =  eventDTO.searchConnection.orEmpty()
                )
            }.onFailure { error ->
                AppLogger.logger.error("Failed to map ScheduledEventDTO with eventID: ${eventDTO.eventId}",error)
            }.getOrNull()
        }?.takeIf { event ->
            event.eventTypeCode == EventType.VIP && event.dateRange.start < now
        }
    }

    /**
     * Null or blank input returns the default silently; an unparsable string is logged and also
     * replaced by the default, so parse errors never reach the caller.
     */
    fun parseDateOrDefault(dateString: String?, default: h_2): h_2 {
        if (dateString.isNullOrBlank()) {
            return default
        }
        return runCatching { h_2.a_2.d(dateString) }
            .onFailure { error ->
                AppLogger.logger.error("Failed to parse date string: '$dateString'. Using default.", error)
            }.getOrElse { default
            }
    }

    /**
     * A null map is treated as empty, and each key falls back to its own default. Values must be
     * String or null: any other type makes the cast throw, and that drops the whole event. A
     * non-numeric NavPosition becomes 0. Image paths are relative and get the base URL prefix, but
     * the promotional image path is used as given.
     */
    fun Map<String, @JvmSuppressWildcards Any?>?.toBrandingConfig(): Configuration2 {
        val map = this ?: emptyMap()

        return Configuration2(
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

    private const val NAV_POSITION_KEY = "NavPosition"
    private const val BRANDING_NAME_KEY = "BrandingName"
    private const val BRANDING_COLOR_KEY = "BrandingColor"
    private const val TITLE_IMAGE_PATH_KEY = "TitleImagePath"
    private const val HOME_BOOK_SLOT_IMAGE_KEY = "HomePreviewBookSlotImagePath"
    private const val HOME_EDIT_SLOT_IMAGE_KEY = "HomePreviewEditSlotImagePath"
    private const val HOME_SHOP_VIP_IMAGE_KEY = "HomePreviewShopNowImagePath"
    private const val SEARCH_SHOP_VIP_IMAGE_KEY = "SearchShopNowImagePath"
    private const val PROMO_IMAGE_PATH_KEY = "MenuPromotionalImagePath"
    private const val TITLE_IMAGE_MCDN_BASE_URL = "https://mcdn.retail.example/"
}
