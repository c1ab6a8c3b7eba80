/*
 * Applies a chosen environment name in the given scope, then returns to Root and closes the
 * console without waiting for the selection to finish.
 */
package app.debugconsole.navigation

import app.debugconsole.DebugConsoleViewModel
import app.navigation.types.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectEnvironmentAction(
  private val scope: CoroutineScope,
  private val viewModel: DebugConsoleViewModel,
  private val navigator: NavController,
) : (String) -> Unit {
  override fun invoke(selectedEnvironment: String) {
    scope.launch {
      viewModel.selectEnvironment(
        selectedEnvironment,
      )
    }
    navigator.navigate(DebugConsoleScreens.Root)
    viewModel.close()
  }
}
