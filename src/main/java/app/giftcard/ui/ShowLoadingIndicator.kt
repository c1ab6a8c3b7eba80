/*
 * Shows SelectorLoadingIndicator(0f) in a column only when isLoading is true.
 */
package app.giftcard.ui

import androidx.compose.runtime.Composable

class ShowLoadingIndicator(val isLoading: Boolean) {
  @Composable operator fun androidx.compose.foundation.layout.ColumnScope.invoke() {
    if (isLoading) SelectorLoadingIndicator(0f)
  }
}
