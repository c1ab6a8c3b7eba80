/*
 * Lists the settings menu entries, each carrying a fixed title string. The row test tag is built
 * from the constant's lowercased name, not from its title.
 */
package app.settings.menu

enum class SettingsMenuId(val title: String) {
    SETTINGS_MENU(title = "Settings Menu"),
    COUNTRY_SELECTOR(title = "Country Selector"),
    PUSH_NOTIFICATIONS(title = "Push Notifications"),
    ORDER_TRACKING(title = "Order Tracking"),
    STORE_LOCATOR(title = "Store Locator"),
    BARCODE_SCANNER(title = "Barcode Scanner"),
    HELP(title = "Help"),
    TERMS_CONDITIONS(title = "Terms & Conditions"),
    COOKIES_PRIVACY_POLICY(title = "Cookies & Privacy Policy"),
    RETURNS_INFORMATION(title = "Returns Information"),
    RATE_APP(title = "Rate This App"),
    SETTINGS(title = "Settings"),
    VERSION_NUMBER(title = "Version Number"),
    /**
     * The title and the constant name differ here, and the row tag comes from the name, so it
     * reads reiss.
     */
    REISS(title = "Oakline"),
    SEASONS(title = "Seasons"),
    VIP(title = "VIP"),
    CONSENT(title = "Consent Popup")
}
