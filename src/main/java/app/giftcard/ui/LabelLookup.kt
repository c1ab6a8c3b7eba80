package app.giftcard.ui

import app.dranoto.PdpGiftCardItem

/**
 * Label lookup for amount options: maps option ID to display label.
 */
class LabelLookup(private val labels: Map<String, String>, private val option: PdpGiftCardItem.ValueSelector) : () -> String? {
    override fun invoke(): String? {
        // Null when the map has no entry for this option's id.
        return labels[option.id]
    }
}
