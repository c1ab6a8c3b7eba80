package app.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions2.PersonalItemPage
import app.pdp.state.CustomProductData
import navigation3.NavigationManager
import navigation3.Screen

/**
 * A personalised item's web page (ButtonRowLambda's body): the item's url, its callback url as the
 * page that ends it, and its product data; success and close both pop the screen.
 */
internal class PersonalisedItemContent(
  private val modifier: Modifier,
  private val navController: NavigationManager,
) {
  @Composable
  operator fun invoke(screen: Screen.PersonalisedItem) {
    Box(modifier.fillMaxSize()) {
      PersonalItemPage(
        path = screen.url,
        baseUrl = screen.callbackUrl,
        customData = CustomProductData(screen.uuid, screen.option, screen.chain, screen.itemNumber, screen.analyticsKey),
        onSuccess = navController::popScreen,
        onClose = navController::popScreen,
      )
    }
  }
}
