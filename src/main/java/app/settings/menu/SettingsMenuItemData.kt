/*
 * Holds one menu row's id, optional title resource, click action and image fields.
 */
package app.settings.menu

data class SettingsMenuItemData(
    val id: SettingsMenuId,
    val titleResId: Int?,
    val text: String = "",
    val onClick: () -> Unit,
    val imageUrl: String = "",
    val imageDescription: String = "")
