package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ThemedSurface
import app.homepage.HomePageScreen
import navigation3.Screen

/**
 * Holds the modifier and padding and renders the home page for one HomePage entry.
 */
internal class HomePageContent(
  private val modifier: Modifier,
  private val paddingValues: PaddingValues,
) {
  @Composable
  operator fun invoke(screen: Screen.HomePage) {
    // The surface fills the whole space; the padding goes to the home page's list.
    ThemedSurface(modifier.fillMaxSize()) {
      HomePageScreen(contentPadding = paddingValues)
    }
  }
}
