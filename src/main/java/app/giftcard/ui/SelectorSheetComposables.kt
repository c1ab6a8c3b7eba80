/*
 * Holds one shared composable ColumnScope lambda that emits no UI when invoked.
 */
package app.giftcard.ui

import androidx.compose.runtime.Composable

internal object SelectorSheetComposables {

    // Empty content for SelectorSheet
    internal val selectorSheetLambda: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
    }
}
