/*
 * Adapts a span provider that also wants the item to the grid's (scope, index) span callback by
 * reading items[index]. The span returned is whatever keyProvider computes.
 */
package app.plp

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class PlpItemKeyFunction(
    val keyProvider: Function3<LazyGridItemSpanScope, Int, Any?, GridItemSpan>,
    val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        keyProvider(scope, index, items[index])
}
