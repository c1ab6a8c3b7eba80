package app.giftcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Emits nothing. Serves as the block of selectorSheetContent.
 */
object SelectorSheetContent : Function3<h2.e0_2, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        p1: h2.e0_2,
        p2: Composer,
        p3: Int,
    ) {
    }
}
