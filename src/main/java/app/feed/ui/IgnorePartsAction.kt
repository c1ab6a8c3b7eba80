/*
 * A do-nothing list consumer, shared as one instance because its constructor is private.
 */
package app.feed.ui

internal class IgnorePartsAction private constructor() : ((List<*>) -> Unit) {
    override fun invoke(parts: List<*>) = Unit

    companion object {
        val INSTANCE: IgnorePartsAction = IgnorePartsAction()
    }
}
