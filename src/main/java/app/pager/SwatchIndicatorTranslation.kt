package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

/** Moves the colour way slider's indicator under the swatch of the page shown, following a swipe: [width] dp a page. */
class SwatchIndicatorTranslation(private val width: Int, private val pagerState: PagerState) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationX = (pagerState.currentPage + pagerState.currentPageOffsetFraction) * with(scope) { width.dp.toPx() }
    }
}
