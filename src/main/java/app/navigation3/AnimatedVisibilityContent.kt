package app.navigation3

import navigation.Destination
import navigationui.TabSelectionCallback

class AnimatedVisibilityContent(
    val selectedIndex: Int,
    val items: Collection<*>,
    val selection: Destination,
    val onItemClick: (Int) -> Unit,
    val enabled: Boolean,
) : Function3<y1.m0_2, k3.o_2, Int, Unit> {
    /**
     * changed is never checked here, so tabsRow is called on every invocation. The scope is
     * unused.
     */
    override fun invoke(
        scope: y1.m0_2,
        composer: k3.o_2,
        changed: Int,
    ) {
        val onItemClick = this.onItemClick
        // The click wrapper is rebuilt only when onItemClick changes or the slot holds
        // k3.o_2.a_2.a.
        val onItemClickChanged = composer.M(onItemClick)
        var surfaceOnClick = composer.y()
        if (onItemClickChanged || surfaceOnClick === k3.o_2.a_2.a) {
            surfaceOnClick = TabSelectionCallback(onItemClick, 1)
            composer.r(surfaceOnClick)
        }
        tabsRow(
            items,
            selection,
            selectedIndex,
            enabled,
            surfaceOnClick as (Int) -> Unit,
            composer,
            0,
        )
    }
}
