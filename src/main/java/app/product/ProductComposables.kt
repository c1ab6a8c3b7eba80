package app.product

import androidx.compose.runtime.Composable

/**
 * Composable content blocks for ProductScreen:
 * - [loadingOverlay] - Dialog content
 * - [emptyContent] - Product error message content
 */
object ProductComposables {

    /**
     * Stored as values, so callers get the same lambda instances on every recomposition.
     */
    val loadingOverlay: @Composable () -> Unit = {
        ErrorDialog()
    }
    val emptyContent: @Composable () -> Unit = {
        ErrorMessageContent()
    }
}
