/*
 * Draws the product page header in one of two layouts and reacts when the sheet held in
 * SofaSheetState changes. When expanded it shows PdpAppBarLayout with the quick-buy flag, the
 * dismissSheet string and the showSheet composable. Otherwise the animated header container gets
 * the list state plus title and body slots built from those same values. Both branches use the
 * caller's modifier with the theme background added.
 */
package pdp.sofa.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import pdp.sofa.state.SofaSheetState
import app.theme.ThemeUtils
import app.ui.components2.AnimatedHeaderComponents

internal class SofaSheetContent(
    private val sofaSheetState: SofaSheetState,
    private val modifier: Modifier,
    private val showQuickBuySheet: Boolean,
    private val dismissSheet: String,
    private val showSheet: @Composable () -> Unit,
    private val sheetContent: LazyListState,
) {
    @Composable
    operator fun invoke(isExpanded: Boolean, title: Boolean, onShowSheet: () -> Unit, onDismiss: () -> Unit) {
        val sheet = sofaSheetState.sheet
        // The effect restarts whenever the sheet instance changes, including to or from null, and
        // the previous run is cancelled. It uses the onShowSheet seen at launch, so a new callback
        // is not picked up until the sheet changes again.
        LaunchedEffect(key1 = sheet) {
            handleShowCallback(sofaSheetState, onShowSheet)
        }
        
        if (isExpanded) {
            PdpAppBarLayout(
                modifier = modifier.background(ThemeUtils.LocalColors.current.background, RectangleShape),
                showQuickBuySheet = showQuickBuySheet,
                dismissSheet = dismissSheet,
                showSheet = showSheet,
            )
        } else {
            // The LazyListState goes in as spacing_l. dismissSheet becomes the title text, and the
            // showSheet composable becomes the body.
            AnimatedHeaderComponents.appBarContainer(
                modifier = modifier.background(ThemeUtils.LocalColors.current.background, RectangleShape),
                spacing_l = sheetContent,
                showSheet2 = { TitleText(title = dismissSheet, showQuickBuySheet = showQuickBuySheet) },
                dismissSheet2 = { BodyText(content = showSheet) },
            )
        }
    }
}
