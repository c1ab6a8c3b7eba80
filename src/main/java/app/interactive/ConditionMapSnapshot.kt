/*
 * Invoked with a condition map, stores a new mutable map of copied ConditionalInteractive values
 * into the given reference.
 */
package app.interactive

import kotlin.jvm.internal.Ref

class ConditionMapSnapshot(
    private val target: Ref.ObjectRef<Map<String, ConditionalInteractive>>
) : (Map<String, ConditionalInteractive>) -> Unit {
    override fun invoke(conditionMap: Map<String, ConditionalInteractive>) {
        // creates a deep copy of the structure
        target.element = conditionMap.mapValues { it.value.copy() }.toMutableMap()
    }
}
