/*
 * Calls the stored callback in one of two shapes chosen by n: 0 with no arguments, any other n
 * with the input as a ColourChipsItem.
 */
package app.plp

import app.colourchips.ColourChipsItem

class SwitchingAction(
    val callback: Function<*>,
    val n: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        return when (n) {
            0 -> run {
                (callback as () -> Unit)()
            }
            else -> run {
                (callback as (ColourChipsItem) -> Unit)(it as ColourChipsItem)
            }
        }
    }
}
