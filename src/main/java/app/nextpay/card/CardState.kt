package app.nextpay.card

import app.payment.card.Card

/**
 * Success always holds a non-null card; Loading carries no data.
 */
public sealed class CardState {
    public data object Loading : CardState()

    /** No card could be had, neither from the network nor from the cache. */
    public data object Empty : CardState()

    /** The card has no credit left to spend (zero or less). */
    public data object NoCredit : CardState()

    public data class Success(
        val card: Card,
    ) : CardState()
}
