/*
 * Holds one shared composable lambda wrapping ZoomIconLambda(0), created on first access to the
 * object.
 */
package app.compose2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableHolderB {
    val lambda: ComposableLambda = composableLambdaInstance(944957138, false, ZoomIconLambda(0))
}
