package app.navigation3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ThemedSurface
import app.cms.ui.CmsStoreFrontScreen
import navigation3.Screen

/**
 * Holds the modifier and renders one CMS store-front page per CmsStoreFront entry, scrolled to
 * its anchor when it names one.
 */
internal class CmsStoreFrontContent(
  private val modifier: Modifier,
) {
  @Composable
  operator fun invoke(screen: Screen.CmsStoreFront) {
    ThemedSurface(modifier.fillMaxSize()) {
      CmsStoreFrontScreen(
        pageId = screen.pageId,
        modifier = Modifier,
        contentModifier = Modifier.fillMaxSize(),
        label = screen.anchorId,
      )
    }
  }
}
