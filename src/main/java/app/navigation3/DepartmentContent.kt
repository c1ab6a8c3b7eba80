package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.ui.SearchTabScreen
import navigation3.Screen

/**
 * The department list of the Search tab.
 */
internal class DepartmentContent(
  private val modifier: Modifier,
  private val paddingValues: PaddingValues,
) {
  @Composable
  operator fun invoke(screen: Screen.Department) {
    SearchTabScreen(modifier.fillMaxSize(), null, paddingValues)
  }
}
