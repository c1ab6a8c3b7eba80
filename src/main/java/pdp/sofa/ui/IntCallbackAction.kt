/*
 * Binds a fixed index to an Int callback, giving a no-argument action.
 */
package pdp.sofa.ui

class IntCallbackAction(
    private val index: Int, private val onSelect: (Int) -> Unit
) : () -> Unit { override fun invoke() = onSelect(index) }
