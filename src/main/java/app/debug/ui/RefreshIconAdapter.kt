package app.debug.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Icon content showing the filled refresh icon.
 */
object RefreshIconAdapter {
    
    /**
     * Content function returning a Composable for the refresh icon.
     */
    fun content(): @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = null
        )
    }
}
