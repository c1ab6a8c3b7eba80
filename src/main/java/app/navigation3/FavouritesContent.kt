package app.navigation3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.components.ThemedSurface
import app.search.ui.StateToggleAction
import navigation3.NavigationManager
import navigation3.Screen
import totalplatform.feature.favourites.screens.FavouritesScreen

/**
 * Holds the modifier and the navigation manager and renders the favourites tab. Back from the
 * screen (signing in to see the list) selects the Account tab.
 */
internal class FavouritesContent(
  private val modifier: Modifier,
  private val navController: NavigationManager,
) {
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(currentScreen: Screen.Favourites) {
    val onBack = remember(navController) { StateToggleAction(navController, 2) as () -> Unit }
    ThemedSurface(modifier.fillMaxSize()) {
      FavouritesScreen(onBack = onBack)
    }
  }
}
