package app.debug.ui

import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable

/**
 * Icon content for the collapse action.
 */
object CollapseIconAdapter {
    
    /**
     * Content function returning a Composable for the collapse icon.
     */
    fun content(): @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowUp,
            contentDescription = "Collapse"
        )
    }
}
