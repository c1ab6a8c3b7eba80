package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import bag.BagCloseCallback
import navigation3.NavigationManager
import navigation3.Screen
import totalplatform.features.shoppingbag.ui.ShoppingBagScreen

/**
 * Holds the modifier, the navigation manager and the host's padding, and renders the bag. The
 * screen's checkout click opens the checkout screen.
 */
internal class ShoppingBagContent(
  private val modifier: Modifier,
  private val navController: NavigationManager,
  private val paddingValues: PaddingValues,
) {
  @Composable
  operator fun invoke(currentScreen: Screen.ShoppingBag) {
    val onCheckout = remember(navController) { BagCloseCallback(navController, 4) }
    ShoppingBagScreen(modifier.fillMaxSize(), paddingValues, onCheckout)
  }
}
