/*
 * Destination content for a network request's details. It decodes the route from the back stack
 * entry and obtains a details view model from Koin, with that route as its parameter. It then
 * shows the detail scaffold, whose back action pops the stack and whose other action refreshes the
 * console view model.
 */
package app.debugconsole.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.debugconsole.DebugConsoleViewModel
import app.details.NetworkRequestDetailsViewModel
import app.details.ShowDetailScaffold
import app.navigation.types.NavBackStackEntry
import app.navigation.types.NavController
import app.navigation.types.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

internal class ViewModelRoute(
  private val viewModel: DebugConsoleViewModel,
  private val navigator: NavController,
  private val modifier: Modifier,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
  @Composable override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    val navController = navigator
    val route = entry.toRoute<DebugConsoleScreens.NetworkRequestDetails>()
    val detailsViewModel =
      koinViewModel<NetworkRequestDetailsViewModel>(parameters = { parametersOf(route) })
    ShowDetailScaffold(
      { navController.popBackStack() },
      { viewModel.refresh() },
      modifier, detailsViewModel,
    )
  }
}
