package app.quickadd

import app.pdp.quickadd.QuickBuyClickListener
import app.pdp.state.PdpState
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeColors

/**
 *   Lazy list item showing the fit selector followed by a divider.
 *
 *   @param pdpInformation fit selector component to show
 *   @param quickBuyClickListener listener wrapped into the selector's callback
 */
class PdpQuickBuyItem(
    val pdpInformation: PdpState.FitSelector,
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
        // The callback is rebuilt only when M(listener) is true or y() returns androidx.compose.runtime.Composer.Empty.
        // Otherwise the stored QuickBuyFitListener is reused.
        if (listenerChanged || onQuickBuyProductRequested === androidx.compose.runtime.Composer.Empty) {
            onQuickBuyProductRequested = QuickBuyFitListener(listener)
            composer.updateRememberedValue(onQuickBuyProductRequested)
        }
        QuickBuyFitPicker(
            null,
            pdpInformation,
            onQuickBuyProductRequested as (String) -> Unit,
            composer,
            0,
        )
        // The divider is drawn after the picker, using ThemeColors.divider.
        f3.m7_2.a(
            null,
            0f,
            (composer.consume(LocalThemeColors) as ThemeColors).divider,
            composer,
            0,
            3,
        )
    }
}
