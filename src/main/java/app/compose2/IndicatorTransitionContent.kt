/*
 * Renders one indicator dot as an AnimatedContent frame. The size, video and selection flags come
 * from the dot state, and the page count is read from the pager on each call. The frame's state
 * value is used as the dot index.
 */
package app.compose2

class IndicatorTransitionContent(
    private val startColor: Long,
    private val endColor: Long,
    private val dotState: IndicatorDotState,
    private val pagerState: androidx.compose.foundation.pager.PagerState,
) : Function4<androidx.compose.animation.AnimatedContentScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.animation.AnimatedContentScope, state: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        val isSmall = dotState.isSmall
        val isVideoItem = dotState.isVideoItem
        val pageCount = pagerState.pageCount
        val isSelected = dotState.isSelected

        PagerIndicatorComposables.ImagePagerIndicator(
            startColor,
            endColor,
            isSmall,
            isVideoItem,
            state,
            pageCount,
            isSelected,
            composer,
            (changed shl 9) and 0xe000
        )
    }
}
