/*
 * Callbacks for settings header taps, menu item taps and country selector opening.
 */
package app.settings2

import app.settings.menu.SettingsMenuId

interface SettingsEvents {
    fun onHeaderSelected(item: SettingsMenuId, header: String?)
    fun onMenuItemSelected(item: SettingsMenuId, stringResId: Int?)
    fun onCountrySelectOpened()
}
