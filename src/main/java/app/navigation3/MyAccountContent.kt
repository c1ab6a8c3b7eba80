package app.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansano.otpublishers.headless.gpp.accountScreen
import navigation3.NavigationManager
import navigation3.Screen

/**
 * The account web pages, opened at the screen's url if it has one; the url is cleared once the page
 * has taken it (MyAccount.url is the one var among the screens for that), and "continue shopping"
 * pops the screen.
 */
internal class MyAccountContent(
  private val modifier: Modifier,
  private val navController: NavigationManager,
) {
  @Composable
  operator fun invoke(screen: Screen.MyAccount) {
    Box(modifier.fillMaxSize()) {
      accountScreen(
        initialUrl = screen.url,
        onUrlConsumed = { screen.url = null },
        onContinueShopping = { navController.popScreen() },
      )
    }
  }
}
