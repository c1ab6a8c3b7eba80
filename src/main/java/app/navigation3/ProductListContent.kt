package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.plp.PlpScreen
import navigation3.Screen

/**
 * Renders one product list entry: its criteria URL, search type and instance scope.
 */
internal class ProductListContent(
  private val modifier: Modifier,
  private val paddingValues: PaddingValues,
) {
  @Composable
  operator fun invoke(screen: Screen.ProductListScreen) {
    PlpScreen(screen.criteriaUrl, screen.searchType, modifier.fillMaxSize(), paddingValues, screen.instanceScopeId)
  }
}
