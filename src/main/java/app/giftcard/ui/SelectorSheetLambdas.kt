/*
 * Holds a single untracked composable lambda instance under a fixed key, whose body is the empty
 * SelectorSheetContent block.
 */
package app.giftcard.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SelectorSheetLambdas {
    val selectorSheetContent: ComposableLambda =
        composableLambdaInstance(
            key = 1668924959,
            tracked = false,
            block = SelectorSheetContent
        )
}
