package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cms.ui.WelraZoWebviewScreen
import navigation3.Screen

/** Renders the sale's slot registration page for a SlotManagementScreen entry. */
internal class SlotManagementContent(
  private val modifier: Modifier,
) {
  @Composable
  operator fun invoke(screen: Screen.SlotManagementScreen) {
    WelraZoWebviewScreen(modifier)
  }
}
