/*
 * Keeps one composable lambda, built once with tracking off, as a static Java field.
 */
package shoppingbag.ui

import androidx.compose.runtime.internal.composableLambdaInstance

internal object BagComposables {

    @JvmField
    val style = composableLambdaInstance(
        -865855781,
        false,
        DisplayFeatureMappersKt()
    )
}
