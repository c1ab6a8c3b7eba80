package app.navigation3

import navigation.Destination
import navigationui.TabSelectionCallback

class AnimatedVisibilityContent(
    val selectedIndex: Int,
    val items: Collection<*>,
    val selection: Destination,
    val onItemClick: (Int) -> Unit,
    val enabled: Boolean,
) : Function3<y1.m0_2, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * changed is never checked here, so tabsRow is called on every invocation. The scope is
     * unused.
     */
    override fun invoke(
        scope: y1.m0_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val onItemClick = this.onItemClick
        // The click wrapper is rebuilt only when onItemClick changes or the slot holds
        // androidx.compose.runtime.Composer.Empty.
        val onItemClickChanged = composer.changed(onItemClick)
        var surfaceOnClick = composer.rememberedValue()
        if (onItemClickChanged || surfaceOnClick === androidx.compose.runtime.Composer.Empty) {
            surfaceOnClick = TabSelectionCallback(onItemClick, 1)
            composer.updateRememberedValue(surfaceOnClick)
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
