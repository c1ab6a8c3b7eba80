/*
 * Destination content that shows the source selector for the environment the view model currently
 * emits. Back pops the stack and close closes the console. Picking a source selects it in a
 * coroutine and pops back.
 */
package app.debugconsole.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.debugconsole.DebugConsoleViewModel
import app.navigation.types.NavBackStackEntry
import app.navigation.types.NavController
import app.compose.settings.showSourceSelector
import kotlinx.coroutines.launch

internal class EnvironmentRoute(
  private val viewModel: DebugConsoleViewModel,
  private val navigator: NavController,
  private val modifier: Modifier,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
  @Composable override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // collectAsState recomposes this content each time environmentFlow emits a new value.
    val selectedEnvFlow by viewModel.environmentFlow.collectAsState()
    // This scope is tied to this content's composition and is cancelled when the content leaves
    // it.
    val coroutineScope = rememberCoroutineScope()
    showSourceSelector(
      selectedEnvFlow,
      modifier,
      { navigator.popBackStack() },
      { viewModel.close() },
      { source ->
        coroutineScope.launch { viewModel.selectSource(source) }
        // The pop runs right after the launch, without waiting for selectSource to complete.
        navigator.popBackStack()
      },
    )
  }
}
