package app.settings.menu

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the flag image and the divider in the settings menu.
 */
object MenuDimens {
    @Stable
    val menuIconSize = 20.dp

    @Stable
    val menuDividerWeight = 0.5.dp

    @Stable
    val menuRowHeight = 44.dp

    /** The divider under each row of the sectioned menu, as thin as the menu's own divider. */
    @Stable
    val dividerThickness = 0.5.dp
}
