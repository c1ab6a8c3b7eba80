/*
 * Shows the debug console's navigation content only while visible is true. It fades and expands
 * vertically on entry, and shrinks vertically and fades on exit.
 */
package app.debugconsole.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.debugconsole.DebugConsoleViewModel
import app.navigation.types.NavController
import app.navigation.types.rememberNavController

@Composable
fun Screen(
  visible: Boolean,
  viewModel: DebugConsoleViewModel,
  modifier: Modifier = Modifier,
  navController: NavController = rememberNavController(),
) {
  AnimatedVisibility(
    visible = visible,
    enter = fadeIn() + expandVertically(),
    exit = shrinkVertically() + fadeOut(),
  ) {
    // The caller's modifier goes to the route content, not to AnimatedVisibility itself.
    VisibilityRoute(viewModel, navController, modifier)
  }
}
