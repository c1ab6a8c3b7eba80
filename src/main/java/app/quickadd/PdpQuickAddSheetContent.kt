package app.quickadd

import app.pdp.quickadd.QuickBuyClickListener
import app.pdp.state.PdpState
import app.size.SizeItem
import androidx.compose.foundation.layout.padding

/**
 *   Sheet content that applies the inner padding and shows the quick add
 *   sheet for the size item currently held in [pdpState].
 *
 *   @param pdpComponents PDP components shown in the sheet
 *   @param quickBuyClickListener listener for the sheet's actions
 *   @param pdpState state holding the selected size item
 */
class PdpQuickAddSheetContent(
    val pdpComponents: kotlinx.collections.immutable.ImmutableList<out PdpState>,
    val quickBuyClickListener: QuickBuyClickListener,
    val pdpState: androidx.compose.runtime.State<SizeItem?>,
) : Function3<androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        innerPadding: androidx.compose.foundation.layout.PaddingValues,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When bits 1-2 (mask 6) are zero, the slot for innerPadding is filled: 4 when
        // M(innerPadding) is true, else 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
        }
        // Mask 0x13 keeps bits 0, 1 and 4. The first argument is false only when they equal 18
        // (0x12): dirty 0x12 gives false, 0x14 gives true.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val modifier = androidx.compose.ui.Modifier.Companion.padding(innerPadding)
            // The value is read on every call, so the sheet gets whatever pdpState holds now,
            // which may be null.
            val sizeItem = pdpState.value
            QuickAddSheetScreen(
                modifier,
                pdpComponents,
                quickBuyClickListener,
                sizeItem,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
