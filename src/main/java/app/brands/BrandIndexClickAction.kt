/*
 * Maps a numeric index to its entry in items, returning hashFunction's result for index and entry.
 */
package app.brands

import injection.HashFunction

class BrandIndexClickAction(
    private val hashFunction: HashFunction,
    private val items: List<Any>
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        val index = (p1 as Number).toInt()
        val item = items[index]
        return hashFunction.invoke(index, item)
    }
}
