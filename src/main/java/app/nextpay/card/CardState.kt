package app.nextpay.card

import app.payment.card.Card

/**
 * Success always holds a non-null card; Loading carries no data.
 */
public sealed class CardState {
    public data object Loading : CardState()

    public data class Success(
        val card: Card,
    ) : CardState()
}
