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
) : Function3<j2.e_2, k3.o_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        `$this$item`: j2.e_2,
        composer: k3.o_2,
        changed: Int,
    ) {
        // This is false only when changed has bit 4 set and bit 0 clear, for example 0x10.
        if (!composer.q(changed and 0x01, (changed and 0x11) != 0x10)) {
            composer.G()
            return
        }
        val listener = quickBuyClickListener
        val listenerChanged = composer.M(listener)
        var onQuickBuyProductRequested = composer.y()
        // This uses the same caching as PdpQuickBuyItem, but the stored callback is
        // DispatchingCallback with 1 as its second argument. It is rebuilt only when M(listener)
        // is true or y() returns k3.o_2.a_2.a.
        if (listenerChanged || onQuickBuyProductRequested === k3.o_2.a_2.a) {
            onQuickBuyProductRequested = DispatchingCallback(listener, 1)
            composer.r(onQuickBuyProductRequested)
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
