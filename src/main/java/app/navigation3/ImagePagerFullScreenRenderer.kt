package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import navigation3.NavigationManager
import navigation3.Screen
import totalplatform.features.pdp.ui.style.components.imagepager.ImagePagerFullScreen

/**
 * Shows the PDP's images full screen, from the page that was tapped; the close button pops the
 * pager off the back stack. The pager shares the PDP's view model through its instance scope id.
 */
internal class ImagePagerFullScreenRenderer(
  private val navController: NavigationManager,
) {
  @Composable
  operator fun invoke(screen: Screen.ImagePagerFullScreen) {
    ImagePagerFullScreen(
      modifier = Modifier,
      initialPage = screen.selectedPage,
      itemType = screen.itemType,
      pdpInstanceScopeId = screen.instanceScopeId,
      onClose = { navController.popScreen() },
    )
  }
}
