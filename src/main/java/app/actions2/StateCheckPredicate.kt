/*
 * For kind 0, accepts a ViewEvent and returns Unit. For every other kind, returns true when the
 * ValueState selection is Selected or Loading.
 */
package app.actions2

import app.events3.ViewEvent
import app.ui.components.ValueState

class StateCheckPredicate(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val e = p1 as ViewEvent
                return Unit
            }
            else -> {
                val valueState = p1 as ValueState
                val selectionState = valueState.selectionState
                return selectionState is ValueState.SelectionState.Selected || selectionState is ValueState.SelectionState.Loading
            }
        }
    }
}
