/*
 * Reads the VAT-included boolean setting, with false as the default, into isGiftCardState.
 */
package agents.bag

class ShoppingBagVatIncludedCoroutine(
	private val agent: ShoppingBagAgent
) {
	suspend operator fun invoke() {
		with(agent) { isGiftCardState.value = settings.getBoolean("app.showvatincluded.is-enabled", false) }
	}
}
