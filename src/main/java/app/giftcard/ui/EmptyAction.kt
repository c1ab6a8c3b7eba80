/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package app.giftcard.ui

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
