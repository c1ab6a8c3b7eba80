package app.navigation3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jalvolor.ui.JalvoLorScreen
import navigation3.Screen

/**
 * Renders one brands A–Z directory entry: the department and the instance scope of the screen.
 */
internal class JalvoLorContent(
  private val modifier: Modifier,
) {
  @Composable
  operator fun invoke(screen: Screen.JalvoLorScreen) {
    JalvoLorScreen(modifier.fillMaxSize(), screen.departmentId, screen.instanceScopeId)
  }
}
