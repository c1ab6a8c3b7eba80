/*
 * Copies the localisation setting string into promoCodeState each time it is invoked.
 */
package agents.bag

class ShoppingBagLocalisationCoroutine(
	private val agent: ShoppingBagAgent
) {
	suspend operator fun invoke() {
		with(agent) { promoCodeState.value = settings.getString("app.configuration.vatincludedlocalisation", "") }
	}
}
