/*
 * Dispatches a clicked settings item. Its id and title are always reported first, and then the id
 * picks which of the supplied callbacks run.
 */
package app.settings.menu

class SettingsItemClickHandler(
    private val onItemSelected: (id: SettingsMenuId, menuItem: Int?) -> Unit,
    private val onSpecialItem: (SettingsMenuId) -> Unit,
    private val onPushPermission: () -> Unit,
    private val onAfterAction: () -> Unit,
    private val onRateApp: () -> Unit,
    private val onConsent: () -> Unit,
) : (SettingsMenuItemData) -> Unit {
    override fun invoke(clickedItemData: SettingsMenuItemData) {
        val id = clickedItemData.id
        val menuTitle = clickedItemData.titleResId
        onItemSelected(id, menuTitle)
        // Ids in settingsMenuItems go only to onSpecialItem. They skip onAfterAction and the
        // item's own onClick.
        if (id in settingsMenuItems) {
            onSpecialItem(id)
        } else {
            when (id) {
                SettingsMenuId.PUSH_NOTIFICATIONS -> {
                    onPushPermission()
                    onAfterAction()
                }
                // Rate app is the only routed id that gets no onAfterAction call afterwards.
                SettingsMenuId.RATE_APP -> {
                    onRateApp()
                }
                SettingsMenuId.CONSENT -> {
                    onConsent()
                    onAfterAction()
                }
                else -> {
                    // Any other id runs the item's own click action before the shared follow-up.
                    clickedItemData.onClick()
                    onAfterAction()
                }
            }
        }
    }
}
