/*
 * Holds one RowScope label lambda, which ErrorContent passes as TPPrimaryButton's label.
 */
package app.webview.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object TryAgainButtonComposables {
    val tryAgainButtonContent: @Composable RowScope.() -> Unit = {
        TryAgainButtonContent()
    }
}
