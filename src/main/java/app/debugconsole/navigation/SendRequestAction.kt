/*
 * Sends a report for the chosen API variant and name, then returns to Root and closes the console.
 */
package app.debugconsole.navigation

import app.debugconsole.ApiVariant
import app.debugconsole.DebugConsoleViewModel
import app.navigation.types.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendRequestAction(
  private val scope: CoroutineScope,
  private val viewModel: DebugConsoleViewModel,
  private val navigator: NavController,
) : (ApiVariant, String) -> Unit {
  override fun invoke(
    apiType: ApiVariant,
    selectedApi: String,
  ) {
    // An empty name does nothing: no report is sent, there is no navigation, and the console stays
    // open.
    if (selectedApi.isNotEmpty()) {
      scope.launch { viewModel.sendReport(apiType, selectedApi) }
      navigator.navigate(DebugConsoleScreens.Root)
      viewModel.close()
    }
  }
}
