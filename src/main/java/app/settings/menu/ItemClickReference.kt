/*
 * Passes each menu click, with its id and optional title, to the consent manager, but only while
 * the settings sheet is enabled.
 */
package app.settings.menu

import app.settings.dropdownmenu.ItemClickListener

class ItemClickReference(
    private val itemClickListener: ItemClickListener,
) : (SettingsMenuId, Int?) -> Unit {
    override fun invoke(type: SettingsMenuId, title: Int?) {
        if (itemClickListener.settingsSheet.enabled.value) {
            itemClickListener.consentManager.handleClick(type, title)
        }
    }
}
