/*
 * Holds one shared composable lambda built from ConstantContent, so every caller reuses the same
 * instance.
 */
package app.chip

import androidx.compose.runtime.internal.composableLambdaInstance

internal object ConstantLambdas {
    val contentLambda = composableLambdaInstance(353513039, false, ConstantContent())
}
