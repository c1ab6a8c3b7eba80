/*
 * Maps any Item to the constant Long zero, whatever the item contains.
 */
package ui.logs

import model.Item

class ZeroLongLambda : Function1<Item, Long> {
    override fun invoke(item: Item): Long {
        return 0L
    }
}
