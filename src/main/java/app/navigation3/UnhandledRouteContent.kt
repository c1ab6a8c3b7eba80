package app.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.webview3.AppRoute
import navigation3.NavigationManager
import navigation3.Screen
import totalplatform.core.webcommon.WebCommon

/**
 * A universal link that no handler took, shown as a web page (AppRoute.UNHANDLED) at its url under
 * the screen's title; closing pops the screen.
 */
internal class UnhandledRouteContent(
  private val modifier: Modifier,
  private val navController: NavigationManager,
) {
  @Composable
  operator fun invoke(screen: Screen.UnhandledUniversalRoute) {
    Box(modifier.fillMaxSize()) {
      WebCommon.Screen(AppRoute.UNHANDLED, screen.title, { navController.popScreen() }, tag = screen.url)
    }
  }
}
