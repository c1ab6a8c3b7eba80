package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.ui.CategoryScreen
import navigation3.Screen

/**
 * One department's categories.
 */
internal class CategoryContent(
  private val modifier: Modifier,
  private val paddingValues: PaddingValues,
) {
  @Composable
  operator fun invoke(screen: Screen.Category) {
    CategoryScreen(modifier.fillMaxSize(), screen.departmentId, paddingValues)
  }
}
