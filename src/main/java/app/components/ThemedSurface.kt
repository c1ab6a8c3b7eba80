package app.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A surface in the colours of the theme in force, around a screen's content. */
@Composable
fun ThemedSurface(modifier: Modifier, content: @Composable () -> Unit) {
    Surface(modifier) { content() }
}
