package app.quickadd

import app.chip.ChipDividers
import app.pdp.quickadd.QuickAddToBagState
import app.text.TextKt
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography
import app.theme.ThemeColors
import app.theme.ThemeTypography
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
) : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        `$this$TPPrimaryButton`: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Mask 0x11 keeps bits 0 and 4. The second argument is false only when they equal 0x10:
        // changed 0x10 gives false, 0x11 gives true.
        if (!composer.shouldExecute(changed and 0x01, (changed and 0x11) != 0x10)) {
            composer.skipToGroupEnd()
            return
        }
        if (quickAddToBagState == QuickAddToBagState.Default) {
            // Each branch pairs N with its own key and calls H before returning. Keep the keys
            // 1755041202 and 1755351357 distinct and every N matched by an H.
            composer.startReplaceGroup(1755041202)
            ChipDividers.LoadingIndicator(
                androidx.compose.ui.Modifier.Companion.size(
                    24f.dp,
                ),
                (composer.consume(LocalThemeColors) as ThemeColors).primaryButtonContent,
                2f,
                0L,
                0,
                composer,
                0x186,
                0x18,
            )
            composer.endReplaceGroup()
            return
        }
        // Every state other than Default shows the add-to-bag label.
        composer.startReplaceGroup(1755351357)
        TextKt.Text(
            stringResource(
                R.string.btn_add_to_bag,
            ),
            (composer.consume(LocalThemeTypography) as ThemeTypography).buttonLabel,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            0,
            0,
            262140,
        )
        composer.endReplaceGroup()
    }
}
