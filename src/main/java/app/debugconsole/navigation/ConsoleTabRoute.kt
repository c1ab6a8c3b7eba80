/*
 * Destination content that renders SearchScreen. Its callbacks pop the back stack, close the
 * console, call updateScreen on the view model, or navigate to a request that SearchScreen
 * supplies.
 */
package app.debugconsole.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.debugconsole.DebugConsoleViewModel
import app.navigation.types.NavBackStackEntry
import app.navigation.types.NavController
import app.search.SearchScreen

internal class ConsoleTabRoute(
  private val viewModel: DebugConsoleViewModel,
  private val navigator: NavController,
  private val modifier: Modifier,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
  @Composable override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    val navController = navigator
    // Arguments are positional, so the order of lambdas and modifier must match SearchScreen's
    // parameter order exactly.
    SearchScreen(
      { navController.popBackStack() },
      { viewModel.close() }, modifier,
      { viewModel.updateScreen() },
      { request -> navController.navigateTo(request) },
    )
  }
}
