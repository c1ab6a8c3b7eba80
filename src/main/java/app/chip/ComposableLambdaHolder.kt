/*
 * Holds one empty composable lambda instance, created once and shared through this object.
 */
package app.chip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdaHolder {
    val lambda: ComposableLambda = composableLambdaInstance(396707567, false) { _: Composer, _: Int -> }
}
