/*
 * Applies a chosen persona string, then returns to Root and closes the console.
 */
package app.debugconsole.navigation

import androidx.lifecycle.viewModelScope
import app.debugconsole.DebugConsoleViewModel
import app.navigation.types.NavController
import kotlinx.coroutines.launch

internal class ApplyFilterAction(
  private val viewModel: DebugConsoleViewModel,
  private val navigator: NavController,
) : (String) -> Unit {
  override fun invoke(it: String) {
    SessionState.setSessionReady(false)
    // The persona is set in a coroutine, so navigating and closing do not wait for it to finish.
    viewModel.viewModelScope.launch { viewModel.setPersona(it) }
    navigator.navigate(DebugConsoleScreens.Root)
    viewModel.close()
  }
}
