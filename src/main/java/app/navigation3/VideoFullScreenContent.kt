package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.video2.VideoOverlay
import navigation3.NavigationManager
import navigation3.Screen
import org.koin.compose.koinInject
import pdp.PdpConfig

/**
 * Plays the PDP's video of the tapped page full screen with the app's player configuration; the
 * close button pops the player off the back stack.
 */
internal class VideoFullScreenContent(
  private val navController: NavigationManager,
) {
  @Composable
  operator fun invoke(screen: Screen.VideoFullScreen) {
    VideoOverlay(
      Modifier,
      screen.selectedPage,
      screen.itemType,
      screen.instanceScopeId,
      koinInject<PdpConfig>(),
      { navController.popScreen() },
    )
  }
}
