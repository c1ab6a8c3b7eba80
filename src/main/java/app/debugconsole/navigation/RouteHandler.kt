/*
 * Navigates the console to a chosen screen. It first starts the data load that screen needs:
 * feature flags for Features and environments for Settings2.
 */
package app.debugconsole.navigation

import androidx.lifecycle.viewModelScope
import app.debugconsole.DebugConsoleViewModel
import app.navigation.types.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RouteHandler(
  private val scope: CoroutineScope,
  private val viewModel: DebugConsoleViewModel,
  private val navigator: NavController,
) : (DebugConsoleScreens) -> Unit {
  override fun invoke(it: DebugConsoleScreens) {
    val viewModel = viewModel
    // Flags load in the view model's scope and environments in the given scope. Navigation waits
    // for neither.
    if (it == DebugConsoleScreens.Features) viewModel.viewModelScope.launch { viewModel.fetchFeatureFlags() }
    if (it is DebugConsoleScreens.Settings2) scope.launch { viewModel.loadEnvironments() }
    navigator.navigate(it)
  }
}
