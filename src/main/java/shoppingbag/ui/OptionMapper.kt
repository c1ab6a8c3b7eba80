/*
 * Maps a value by id: id 0 returns Unit, id 1 formats a map entry, and any other id returns a
 * fit's name.
 */
package shoppingbag.ui

import pricing.local.Fit
import totalplatform.features.shoppingbag.ui.ShoppingBagAction

class OptionMapper(private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (id) {
        0 -> {
            val it = it as ShoppingBagAction
            Unit
        }

        1 -> {
            // Key "A" with values ["1", "2"] gives "A-1~2".
            val it = it as Map.Entry<*, *>
            "${it.key}-${(it.value as Iterable<*>).joinToString("~")}"
        }

        else -> {
            val it = it as Fit
            it.name
        }
    }
}
