package app.navigation3

import navigation.Destination
import tabs.TabClickCallback

class NavigationBarContent(
    val navigationType: String,
    val isVisible: Boolean,
    val items: Collection<*>,
    val selection: Destination,
    val selectedIndex: Int,
    val enabled: Boolean,
    val onItemClick: (Int) -> Unit,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // (changed and 3) != 2 fails only when bit 1 is set and bit 0 is clear, e.g. changed 2 or
        // 6.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Tabs are drawn only when the type is not "NavigationRail" and isVisible is true.
            // Each path calls N with its own key and a matching H.
            if (navigationType != "NavigationRail") {
                composer.startReplaceGroup(1403786441)
                if (isVisible) {
                    composer.startReplaceGroup(1403828167)
                    val onItemClick = this.onItemClick
                    val onItemClickChanged = composer.changed(onItemClick)
                    var handleItemClick = composer.rememberedValue()
                    if (onItemClickChanged || handleItemClick === androidx.compose.runtime.Composer.Empty) {
                        handleItemClick = TabClickCallback(onItemClick, 3)
                        composer.updateRememberedValue(handleItemClick)
                    }
                    tabsSurface(
                        items,
                        selection,
                        selectedIndex,
                        enabled,
                        handleItemClick as (Int) -> Unit,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1404165478)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1404183334)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
