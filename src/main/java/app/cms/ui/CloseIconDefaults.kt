/*
 * Holds three composable slots; each draws nothing when invoked.
 */
package app.cms.ui

import androidx.compose.runtime.Composable

internal object CloseIconDefaults {
    val icon: @Composable () -> Unit = {}
    val iconSize: @Composable () -> Unit = {}
    val contentDescription: @Composable () -> Unit = {}
}
