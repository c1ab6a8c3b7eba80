/*
 * A single function object whose behaviour is picked by kind: 0 builds a SizeChangeListener from a
 * callback and a list state and ignores the argument, while any other value adds an interactive
 * queue item through PdpViewModel and hides the sheet.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import app.pdp.queue.InteractiveQueueItem
import totalplatform.features.pdp.viewmodel.PdpViewModel

class DisposableEffectFactory2(
    private val kind: Int,
    private val first: Function<*>,
    private val second: Any,
) : (Any?) -> Any? {

    /**
     * second must match the kind or its cast throws, and in the non-zero branch p1 must be a
     * non-null InteractiveQueueItem.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {

            0 -> SizeChangeListener(
                first as (Any?) -> Unit,
                second as LazyListState
            )

            else -> PdpViewModel.invokeAndHideSheet(
                onAddToCartSuccess = first as () -> Unit,
                holderInstance = second as PdpViewModel,
                interactiveQueueItem = p1 as InteractiveQueueItem
            )
        }
    }
}
