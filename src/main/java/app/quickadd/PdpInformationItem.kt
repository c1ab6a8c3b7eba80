package app.quickadd

import app.pdp.state.PdpState
import app.product.price.ProductPriceKt

/**
 *   Lazy list item showing the product summary inside the quick add sheet.
 *
 *   @param sheetState product summary component to show
 */
class PdpInformationItem(
    val sheetState: PdpState.ProductSummary,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        `$this$item`: androidx.compose.foundation.lazy.LazyItemScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // This is false only when changed has bit 4 set and bit 0 clear, for example 0x10. For
        // 0x11 or 0 it is true.
        if (!composer.shouldExecute((changed and 0x11) != 0x10, changed and 0x01)) {
            composer.skipToGroupEnd()
            return
        }
        ProductPriceKt.ProductSummaryItem(sheetState, null, composer, 0, 0x02)
    }
}
