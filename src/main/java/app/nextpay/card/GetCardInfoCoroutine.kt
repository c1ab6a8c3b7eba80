/*
 * Loads the card and maps it to a state: Loading first, then Empty for no card, NoCredit for zero
 * or negative credit, otherwise Success.
 */
package app.nextpay.card

import kotlinx.coroutines.CoroutineScope

class GetCardInfoCoroutine(private val viewModel: CardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.value = CardState.Loading
        val card = viewModel.repository.getCard()
        viewModel.mutableState.value = when {
            card == null -> CardState.Empty
            card.availableCredit <= 0.00 -> CardState.NoCredit
            else -> CardState.Success(card)
        }
    }
}
