/*
 * Shows the search screen content for a sub-category screen on a themed surface that fills the
 * space it is given, passing the host's padding through.
 */
package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ThemedSurface
import app.search.SearchScreenContent
import navigation3.Screen

internal class SubCategoryContent(
  private val modifier: Modifier,
  private val paddingValues: PaddingValues,
) {
  @Composable
  operator fun invoke(currentScreen: Screen.SubCategory) {
    // fillMaxSize is added after the caller's modifier.
    ThemedSurface(modifier.fillMaxSize()) {
      SearchScreenContent(
        subCategoryScreen = currentScreen,
        paddingValues = paddingValues
      )
    }
  }
}
