/*
 * Fills a row-scoped app bar slot. Unless composition is skipped, it draws BottomActionBar with
 * the back, search and cart callbacks when showAction is true. It then always draws
 * AppBarSettingsIcon with the tab callback and the four action callbacks.
 */
package app.navigation3

class TopAppBarContent(
    val showAction: Boolean,
    val onBackClick: () -> Unit,
    val onSearchClick: () -> Unit,
    val onCartClick: () -> Unit,
    val onTabSelected: (Int) -> Unit,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit,
    val onThirdAction: () -> Unit,
    val onFourthAction: () -> Unit,
) : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (showAction) {
                // Each branch opens a replace group with its own key, so a change in showAction
                // swaps whole groups. The empty else group keeps the group structure the same in
                // both branches.
                composer.startReplaceGroup(499318892)
                BottomActionBar(onBackClick, onSearchClick, onCartClick, composer, 0, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(499440939)
                composer.endReplaceGroup()
            }
            // This is drawn in both branches of showAction, after any bottom action bar.
            AppBarSettingsIcon(
                onTabSelected,
                onFirstAction,
                onSecondAction,
                onThirdAction,
                onFourthAction,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
