package app.plp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.size.SizeItem

/**
 * Sheet body that stacks three parts in a column: a chip showing the selected size, an 8dp gap,
 * and an action row. Tapping the chip runs an action built from onSelect and options. The action
 * row receives showCheck and onDismiss unchanged.
 */
class PlpSheetContent(
    val onSelect: Function1<Any?, Unit>,
    val options: List<Any?>,
    val showCheck: Boolean,
    val onDismiss: Function0<Unit>,
    val sizeInfo: SizeItem?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            Column {
            // The chip's label content is rebuilt on each composition, so it always reflects the
            // current sizeInfo.
            val tag = SheetDropDownIndicator(sizeInfo)

            // Keyed on onSelect and options, so the tap action is rebuilt only when either of them
            // changes.
            val lambda = remember(onSelect, options) { OpenOptionsAction(onSelect, options) }

            SofaChip(
                Modifier.Companion,
                false,
                0L,
                tag,
                lambda as Function0<Unit>,
            )

            Spacer(Modifier.height(8.dp))

            PlpSheetParts.ActionRow(showCheck, onDismiss)
            }
    }
}
