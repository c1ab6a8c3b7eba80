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
) : Function2<k3.o_2, Int, Unit> {
    override fun invoke(
        composer: k3.o_2,
        changed: Int,
    ) {
        // (changed and 3) != 2 fails only when bit 1 is set and bit 0 is clear, e.g. changed 2 or
        // 6.
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            // Tabs are drawn only when the type is not "NavigationRail" and isVisible is true.
            // Each path calls N with its own key and a matching H.
            if (navigationType != "NavigationRail") {
                composer.N(1403786441)
                if (isVisible) {
                    composer.N(1403828167)
                    val onItemClick = this.onItemClick
                    val onItemClickChanged = composer.M(onItemClick)
                    var handleItemClick = composer.y()
                    if (onItemClickChanged || handleItemClick === k3.o_2.a_2.a) {
                        handleItemClick = TabClickCallback(onItemClick, 3)
                        composer.r(handleItemClick)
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
                    composer.H()
                } else {
                    composer.N(1404165478)
                    composer.H()
                }
                composer.H()
            } else {
                composer.N(1404183334)
                composer.H()
            }
        } else {
            composer.G()
        }
    }
}
