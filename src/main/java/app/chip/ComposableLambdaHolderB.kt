/*
 * Holds one empty composable lambda instance, created once and shared through this object.
 */
package app.chip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdaHolderB {
    val lambda: ComposableLambda = composableLambdaInstance(138074215, false) { _: Composer, _: Int -> }
}
