/*
 * Adapts two stored callback shapes to one single-argument function, casting its untyped
 * constructor fields by the branch that kind selects. The casts succeed only when the constructor
 * received the target and state types that branch expects.
 */
package app.plp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sort.SortOption

/**
 * Shared callback body: [kind] 0 handles a chosen sort option, any other value
 * registers an animation state and returns its dispose result.
 */
class ChoiceCallback(
    private val target: Any,
    private val state: State<*>,
    private val kind: Int,
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val onOptionSelected = target as (SortOption) -> Unit
                val expanded = state as MutableState<Boolean>
                val selectedOption = arg as SortOption
                // The option callback runs only for an option not already selected, but the menu
                // closes either way, so picking the current sort just dismisses it.
                if (!selectedOption.isSelected) {
                    onOptionSelected(selectedOption)
                }
                expanded.value = false
                // Unit is returned because invoke must produce Any.
                return Unit
            }
            else -> {
                val owner = target as z1.c2_2
                val animationState = state as z1.c2_2.d_2
                owner.i.add(animationState)
                return z1.n2_2(owner, animationState)
            }
        }
    }
}
