package app.ui.screen

import androidx.compose.runtime.Composable

/** The window's size as the bag's credit banner reads it. */
object ScreenSize {
    @Composable
    fun isLargeScreen(): Boolean = app.screen.isLargeScreen()
}
