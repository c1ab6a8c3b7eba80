/*
 * Fixed set of console tabs, each pairing a destination screen with the label and icon shown for
 * it.
 */
package app.debugconsole.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Because the class is sealed, the four data objects below are the only tabs, so a when over
 * ScreenRoute can be exhaustive.
 */
sealed class ScreenRoute(
  val destination: DebugConsoleScreens,
  val label: String,
  val icon: ImageVector,
) {
  data object NetworkingRequests :
    ScreenRoute(DebugConsoleScreens.NetworkRequests, "Network Requests", Icons.Filled.Info)

  data object Features : ScreenRoute(DebugConsoleScreens.Features, "Features", Icons.Filled.Star)

  data object Logs : ScreenRoute(DebugConsoleScreens.Logs, "Logs", Icons.AutoMirrored.Filled.List)

  /**
   * The Settings tab opens Settings2, and RouteHandler loads environments for that destination.
   */
  data object Settings : ScreenRoute(DebugConsoleScreens.Settings2, "Settings", Icons.Filled.Settings)
}
