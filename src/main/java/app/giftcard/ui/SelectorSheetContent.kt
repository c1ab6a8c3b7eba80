/*
 * A composable column-content body that emits nothing, used as the block of the lambda held by
 * SelectorSheetLambdas.
 */
package app.giftcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object SelectorSheetContent : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.layout.ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
    }
}
