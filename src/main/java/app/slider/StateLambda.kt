/*
 * Backs two lambdas with one class. Case 0 fills a semantics receiver with a description,
 * traversal order and click action, while any other index stores a search query in state and
 * filters a list by it.
 */
package app.slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex
import app.plp2.SearchableList

internal class StateLambda(private val caseIndex: Int, private val payload: Any?, private val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val label = payload as String
                val onClick = target as Function0<*>
                val receiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver

                // 1.0f places this node after siblings left at the default index 0 in
                // accessibility traversal.
                receiver.traversalIndex = 1.0f
                receiver.contentDescription = label
                receiver.onClick(label = null) {
                    onClick()
                    true
                }
                return Unit
            }

            else -> {
                val items = payload as SearchableList<*>
                val selectedSearch = target as MutableState<String>
                val query: String = p1 as String
                // State is updated before filtering, so the shown query changes even if filtering
                // throws.
                selectedSearch.value = query
                items.filterByQuery(query)
                return Unit
            }
        }
    }
}
