/*
 * Holds a mutable list of ItemEntry objects, empty when created.
 */
package app.items

class ItemHolder {
    val items = arrayListOf<ItemEntry>()
}
