/*
 * Reports, on each call, whether a value-selector option is usable. The excludedSlots list is
 * scanned only when isEnabled is true.
 */
package app.giftcard.ui

import app.dranoto.PdpGiftCardItem

/**
 * Enable check: option.isEnabled && option.id !in excludedSlots.
 */
class IsEnabledNotExcludedCheck(private val option: PdpGiftCardItem.ValueSelector, private val excludedSlots: List<String>) : () -> Boolean {
    override fun invoke(): Boolean {
        return option.isEnabled && option.id !in excludedSlots
    }
}
