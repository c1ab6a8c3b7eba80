/*
 * Draws a preview of one ProductItem, 176 dp wide, listing a single sample product as a PRODUCT
 * listing with a favourite callback that does nothing. It drives the Composer directly: when
 * shouldExecute reports no work, the whole group is skipped.
 */
package app.plp

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.listing.ListingType
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

class SharedLayoutContent : Function3<y1.s2_2, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: y1.s2_2,
        p2: Composer,
        p3: Int,
    ) {
        when (p2.shouldExecute((p3 and 0b10001) != 0b10000, p3 and 0b0001)) {
            true -> run {
                val modifier = Modifier.width(176.dp)
                val items = listOf(PlpPreviews.SampleProduct())
                val type = ListingType.PRODUCT
                var onFavourite = p2.rememberedValue()
                // Composer.Empty marks the first composition; the callback is created once and
                // stored, so later passes reuse that instance.
                if (onFavourite === Composer.Empty) {
                    onFavourite = SwitchingCallbackFunction(0)
                    p2.updateRememberedValue(onFavourite)
                }
                ProductItem(
                    modifier,
                    null,
                    false,
                    null,
                    null,
                    null,
                    onFavourite as (String, Boolean) -> Unit,
                    items,
                    type,
                    p2,
                    1572870,
                    958,
                )
            }
            else -> run {
                p2.skipToGroupEnd()
            }
        }
    }
}
