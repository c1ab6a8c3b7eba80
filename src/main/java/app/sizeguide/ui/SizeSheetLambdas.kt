/*
 * Holds a single composable lambda instance, created once, that wraps CloseIconContent.
 */
package app.sizeguide.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import app.pdp.sofa.CloseIconContent

object SizeSheetLambdas {
    val cachedLambda = composableLambdaInstance(96277401, false, CloseIconContent(1))
}
