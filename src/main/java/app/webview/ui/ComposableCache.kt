/*
 * Exposes the close-cross and retry-icon composable lambdas as shared object-level values for
 * IconButton content.
 */
package app.webview.ui

import androidx.compose.runtime.Composable

internal object ComposableCache {
    val closeButtonContent: @Composable () -> Unit = closeButtonIcon
    val errorRetryContent: @Composable () -> Unit = retryIconContent
}
