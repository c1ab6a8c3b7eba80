/*
 * Turns a settings menu click into two steps. It first reports the click to the view model's
 * consentManager, then routes it by the id's ordinal to the item-selected callback, the push or
 * rate callback, the view model's activityLauncher, or the item's own onClick.
 */
package app.settings.menu

import android.app.Activity
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel

internal class MenuItemClickHandler(
    val menuState: SettingsDropdownMenuViewModel,
    val onItemSelected: (SettingsMenuId) -> Unit,
    val onPushNotificationClicked: () -> Unit,
    val onRateClicked: () -> Unit,
    val activity: Activity?
) : (SettingsMenuItemData) -> Unit {
    override operator fun invoke(menuItemData: SettingsMenuItemData) {
        val menuId = menuItemData.id
        val clickHandrler = menuState.consentManager

        // The country selector reports only that it opened; every other id reports a header
        // selection, and only the label string passed differs.
        when (menuId) {
            SettingsMenuId.COUNTRY_SELECTOR -> clickHandrler.onCountrySelectOpened()
            SettingsMenuId.ORDER_TRACKING -> clickHandrler.onHeaderSelected(menuId, "nav_quicklink_name")
            else -> clickHandrler.onHeaderSelected(menuId, "popover_links")
        }

        // Routes the click by the item's position in SettingsMenuId
        when (menuId.ordinal) {
            1, 5, 11, 7, 8 ->
                onItemSelected(menuId)

            2 -> onPushNotificationClicked()
            10 -> onRateClicked()
            // The launch needs a host Activity; with a null activity the click is still reported
            // but nothing else runs.
            16 ->
                if (activity != null) {
                    menuState.activityLauncher.launch()
                }

            else -> menuItemData.onClick()
        }
    }
}
