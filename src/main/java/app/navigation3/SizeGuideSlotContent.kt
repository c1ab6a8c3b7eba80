package app.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.webview3.AppRoute
import navigation3.NavigationManager
import navigation3.Screen
import totalplatform.core.webcommon.WebCommon
import uk.co.welnevio.android.R

/**
 * The checkout entry, as app/checkout/CheckoutScreen's showCheckoutScreen shows it: the website's
 * app checkout (AppRoute.CHECKOUT on the realm's website base URL, or the web address of the
 * checkout link that opened it) as a website page, whose analytics take the completed order.
 */
@Composable
internal fun SizeGuideSlotContent(modifier: Modifier, navController: NavigationManager) {
  // A checkout link (Screen.Checkout's deep link) opens where it points when it is a web address.
  val screen = remember { navController.backStacks.value[navController.currentTab.value]?.lastOrNull { it is Screen.Checkout } as Screen.Checkout? }
  Box(modifier.fillMaxSize().testTag("CHECKOUT_SCREEN")) {
    WebCommon.Screen(AppRoute.CHECKOUT, stringResource(R.string.checkout_title), { navController.popScreen() }, true, screen?.deeplink)
  }
}
