/*
 * Draws the selector label inside a row: the selected item's name, or "Size" when sizeInfo or its
 * name is null. The text uses the theme's selector style and colour, takes the row's remaining
 * width, and has 8dp of horizontal padding.
 */
package app.plp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.size.SizeItem
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class SheetDropDownIndicator(
    val sizeInfo: SizeItem?,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changedBits: Int) {
        var bits = changedBits
        // When the caller gave no verdict on scope (bits and 6 == 0), this records whether it
        // changed: 4 if it did, 2 if not.
        if (bits and 6 == 0) bits = bits or if (composer.changed(scope)) 4 else 2
        // For example, changedBits 16 with an unchanged scope becomes 18, and 18 and 19 = 18 makes
        // the first argument false, so the text can be skipped.
        if (composer.shouldExecute(bits and 19 != 18, bits and 1)) {
            StyledText(
                sizeInfo?.itemName ?: "Size",
                (composer.consume(ThemeUtils.LocalTypography) as ThemeShapes).selectorStyle(),
                (with(scope) { Modifier.Companion.weight(1f) }).padding(horizontal = 8.dp),
                (composer.consume(ThemeUtils.LocalPalette) as ThemeColors).selectorTextColor(),
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262128,
            )
        } else composer.skipToGroupEnd()
    }
}
