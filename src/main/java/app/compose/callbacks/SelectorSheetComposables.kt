/*
 * Holds an empty column-scoped composable, passed as the fit sheet's extra content.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object SelectorSheetComposables {
	val fitSheetContent: @Composable ColumnScope.() -> Unit = {
		// No extra content required
	}
}
