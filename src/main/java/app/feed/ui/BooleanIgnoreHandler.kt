/*
 * A Boolean callback that discards its argument and returns nothing.
 */
package app.feed.ui

object BooleanIgnoreHandler : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // Intentionally ignored.
    }
}
