package app.quickadd

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chip.LoadingIndicator
import app.pdp.quickadd.QuickAddToBagState
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography
import uk.co.welnevio.android.R
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

/**
 *   Content of the add-to-bag button of the quick add sheet.
 *
 *   While [quickAddToBagState] is [QuickAddToBagState.Default] a loading
 *   indicator is shown, otherwise the add-to-bag label.
 *
 *   @param quickAddToBagState current state controlling the button content
 */
class QuickAddPrimaryButtonContent(
    val quickAddToBagState: QuickAddToBagState,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        if (quickAddToBagState == QuickAddToBagState.Default) {
            LoadingIndicator(Modifier.size(24.dp))
            return
        }
        // Every state other than Default shows the add-to-bag label.
        StyledText(stringResource(R.string.btn_add_to_bag), LocalThemeTypography.current.buttonLabel)
    }
}
