/*
 * Turns settings screen callbacks into analytics events. A menu item tap is reported only when the
 * item appears in a fixed section table. That event carries the item's section name and the
 * resolved text of its string resource. Header taps and the country selector opening go through a
 * shared event helper instead.
 */
package app.settings2

import app.analytics.sendAnalyticsEvent
import app.resources.ResourceProvider
import app.settings.menu.SettingsMenuId
import app.tracking.AnalyticsService

class SettingsTracker(
    private val analytics: AnalyticsService,
    private val resources: ResourceProvider,
) : SettingsEvents {

    // Menu items grouped by the section header they are reported under
    private val tracked = mapOf(
        "App Settings" to setOf(
            SettingsMenuId.COUNTRY_SELECTOR,
            SettingsMenuId.SETTINGS,
            SettingsMenuId.CONSENT
        ),
        "Features & Services" to setOf(
            SettingsMenuId.BARCODE_SCANNER,
            SettingsMenuId.PUSH_NOTIFICATIONS
        ),
        "Help & Support" to setOf(
            SettingsMenuId.HELP,
            SettingsMenuId.TERMS_CONDITIONS,
            SettingsMenuId.COOKIES_PRIVACY_POLICY,
            SettingsMenuId.RETURNS_INFORMATION,
            SettingsMenuId.RATE_APP
        )
    )

    /**
     * Inverts the table into an item-to-section lookup, so HELP maps to "Help & Support". If an
     * item appeared in two sets, toMap would keep the later section.
     */
    private val sectionHeaders = tracked.flatMap { group ->
        group.value.map { it to group.key }.toList()
    }.toMap()

    override fun onHeaderSelected(item: SettingsMenuId, header: String?) {
        sendAnalyticsEvent(header, item.title, analytics, "header")
    }

    override fun onMenuItemSelected(item: SettingsMenuId, stringResId: Int?) {
        // Nothing is sent for items missing from the table or for a null string resource id.
        sectionHeaders[item]?.let { section ->
            stringResId?.also {
                analytics.trackEvent(
                    "settings",
                    mapOf(
                        "header" to section,
                        "menu" to resources.getString(it)
                    ))
            }
        }
    }

    override fun onCountrySelectOpened() {
        sendAnalyticsEvent("country_select_open", "open", analytics, "header")
    }
}
