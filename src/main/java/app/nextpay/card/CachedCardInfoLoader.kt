package app.nextpay.card

/** Shows the cached card, or the unavailable state when it has no available credit. */
public class CachedCardInfoLoader(
    private val viewModel: CardViewModel,
) {
    public suspend operator fun invoke() {
        viewModel.mutableState.value = CardState.Loading
        val cachedCard = viewModel.repository.getCachedCard()
        // With no cached card the state stays Loading.
        if (cachedCard != null) {
            // Zero or negative credit counts as unavailable; e.g. 0.0 shows NoCredit.
            viewModel.mutableState.value = if (cachedCard.availableCredit <= 0.0) {
                CardState.NoCredit
            } else {
                CardState.Success(cachedCard)
            }
        }
    }
}
