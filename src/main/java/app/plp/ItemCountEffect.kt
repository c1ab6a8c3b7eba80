/*
 * Suspending effect body that passes the pager's current page to the callback each time it runs.
 */
package app.plp

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ItemCountEffect(
    private val onPageChanged: (Int) -> Unit,
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onPageChanged(pagerState.currentPage)
    }
}
