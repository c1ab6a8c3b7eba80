/*
 * With kind 0 it casts the argument to PdpGiftCardEvent, which throws for other types; any other
 * kind ignores the argument.
 */
package app.giftcard.ui

import app.dranoto.PdpGiftCardEvent

class NoOpHandler(private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                value as PdpGiftCardEvent
            }
            else -> {
            }
        }
    }
}
