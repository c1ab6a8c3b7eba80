package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.ui.SearchTabScreen
import navigation3.Screen

/**
 * The Search tab, or one department's search when the screen names it.
 */
internal class SearchContent(
  private val modifier: Modifier,
  private val paddingValues: PaddingValues,
) {
  @Composable
  operator fun invoke(screen: Screen.Search) {
    SearchTabScreen(modifier.fillMaxSize(), screen.departmentId, paddingValues)
  }
}
