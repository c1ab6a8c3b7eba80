package app.quickadd

import app.pdp.quickadd.QuickBuyClickListener
import app.pdp.state.PdpState
import app.product.DispatchingCallback

/**
 *   Lazy list item showing the colour selector.
 *
 *   @param quickBuyLink colour selector component to show
 *   @param quickBuyClickListener listener wrapped into the selector's callback
 */
class PdpQuickBuyLinkItem(
    val quickBuyLink: PdpState.ColorSelector,
    val quickBuyClickListener: QuickBuyClickListener,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        `$this$item`: androidx.compose.foundation.lazy.LazyItemScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // This is false only when changed has bit 4 set and bit 0 clear, for example 0x10.
        if (!composer.shouldExecute((changed and 0x11) != 0x10, changed and 0x01)) {
            composer.skipToGroupEnd()
            return
        }
        val listener = quickBuyClickListener
        val listenerChanged = composer.changed(listener)
        var onQuickBuyProductRequested = composer.rememberedValue()
        // This uses the same caching as PdpQuickBuyItem, but the stored callback is
        // DispatchingCallback with 1 as its second argument. It is rebuilt only when M(listener)
        // is true or y() returns androidx.compose.runtime.Composer.Empty.
        if (listenerChanged || onQuickBuyProductRequested === androidx.compose.runtime.Composer.Empty) {
            onQuickBuyProductRequested = DispatchingCallback(listener, 1)
            composer.updateRememberedValue(onQuickBuyProductRequested)
        }
        QuickBuyLinkPicker(
            null,
            quickBuyLink,
            onQuickBuyProductRequested as (String) -> Unit,
            composer,
            0,
        )
    }
}
