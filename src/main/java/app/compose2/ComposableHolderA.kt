/*
 * Holds one shared composable lambda wrapping CloseIconLambda, created on first access to the
 * object.
 */
package app.compose2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableHolderA {
    val lambda: ComposableLambda = composableLambdaInstance(-683019464, false, CloseIconLambda())
}
