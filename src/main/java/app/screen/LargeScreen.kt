package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * True where the window is at least 600dp wide (tablets, unfolded foldables): sheets there keep
 * their full width.
 */
@Composable
fun isLargeScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 600
