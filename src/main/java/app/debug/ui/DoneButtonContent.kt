/*
 * Supplies the Done label in labelLarge style as a RowScope extension, so it can only be called
 * inside a row-scoped slot such as button content.
 */
package app.debug.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label content for the done button.
 */
object DoneButtonContent {
    
    @Composable
    fun RowScope.Content() {
        Text(
            text = "Done",
            style = MaterialTheme.typography.labelLarge
        )
    }
}
