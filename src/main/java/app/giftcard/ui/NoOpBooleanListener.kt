/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package app.giftcard.ui

object NoOpBooleanListener : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
