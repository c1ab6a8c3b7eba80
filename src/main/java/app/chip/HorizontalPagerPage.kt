/*
 * Renders one pager page as a full-size box that centers an aspect-ratio box holding a
 * VideoPreview. The title and checked state for each page come from the provider lambdas, while
 * enabled, selected, onSelect and color are the same for every page.
 */
package app.chip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class HorizontalPagerPage(
    private val aspectRatio: Float,
    private val titleProvider: (Int) -> String,
    private val checkedProvider: (Int) -> Boolean,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onSelect: () -> Unit,
    private val onDismiss: () -> Unit,
    private val color: Long,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        Box(Modifier.fillMaxSize()) {
            Box(
                Modifier.aspectRatio(aspectRatio).align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {
                // Both providers are queried again, with the page index, on each recomposition of
                // this page.
                val title: String = titleProvider(page)
                val checked: Boolean = checkedProvider(page)
                // Remembered with page and onDismiss as keys, so the same handler instance is
                // reused across recompositions and rebuilt only when either key changes.
                val handler: () -> Unit = remember(page, onDismiss) {
                    ConditionalInvokeLambda(page, onDismiss)
                }
                VideoPreview(
                    modifier = Modifier.align(Alignment.Center),
                    title = title,
                    aspectRatio = aspectRatio,
                    enabled = enabled,
                    checked = checked,
                    selected = selected,
                    onSelect = onSelect,
                    handler = handler,
                    color = this@HorizontalPagerPage.color
                )
            }
        }
    }
}
