/*
 * Holds composable lambdas that are created once, on first access to the object, so that callers
 * share one instance of each.
 */
package app.plp

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableCache {
    val addToBagLambda: ComposableLambda = composableLambdaInstance(-1085100697, false, EmptyComposable())

    val primaryButtonLambda: ComposableLambda =
        composableLambdaInstance(-1187874053, false, AddToBagAnimatedContent())

    init {
        // Built but not kept
        composableLambdaInstance(1119176959, false, SharedTransitionContent())
    }

    /**
     * Wraps CloseIconContent; used as the content of the close IconButton in
     * PriceHistorySheetContent.
     */
    val priceHistoryLambda: ComposableLambda =
        composableLambdaInstance(2034452920, false, CloseIconContent())
}
