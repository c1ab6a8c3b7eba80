/*
 * Wraps gift card sheet content in the sheet background colour and lays it out either through
 * SimpleSheetContent or a ScrollableSheet with GiftCardSheetHeader and the supplied list state. It
 * also calls showSheet each time the sheet type changes to a non-null value.
 */
package app.giftcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.dranoto.GiftCardSheetType
import app.sheet.ScrollableSheet
import app.theme.ThemeUtils.LocalPalette as LocalAppColors

class GiftCardSheetContent(
    val sheetState: MutableState<GiftCardSheetType?>,
    val modifier: Modifier,
    val content: @Composable () -> Unit,
    val listState: LazyListState
) {

    @Composable
    operator fun invoke(useSimpleLayout: Boolean, ignoredFlag: Boolean, showSheet: () -> Unit, ignoredAction: () -> Unit) {
        val currentSheet = sheetState.value
        // The effect restarts whenever the sheet type changes and re-reads sheetState, so a change
        // to null never calls showSheet.
        LaunchedEffect(currentSheet) {
            if (sheetState.value != null) showSheet()
        }

        // Both layouts receive this same background modifier, so only the inner structure differs
        // between them.
        val columnmodifier = modifier.background(LocalAppColors.current.sheetBackground, RectangleShape)

        if (useSimpleLayout) {
            SimpleSheetContent(columnmodifier, content)
        } else {
            ScrollableSheet(
                columnmodifier,
                listState,
                header = GiftCardSheetHeader,
                content = content
            )
        }
    }
}
