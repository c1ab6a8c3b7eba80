/*
 * Reads the VAT flag, off by default, and its text, empty by default, into their own state.
 */
package totalplatform.features.shoppingbag.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun ShoppingBagViewModel.initVatIncluded(){
    shouldShowVatIncluded.value = featureFlags.getBoolean("app.showvatincluded.is-enabled", false)
    vatIncludedTranslation.value =
        featureFlags.getString("app.configuration.vatincludedlocalisation", "")
    // Runs after both assignments above, so the bag state gets the freshly read values.
    bagState.update { it.copy(shouldShowVatIncluded = shouldShowVatIncluded.value, vatIncludedTranslation = vatIncludedTranslation.value) }
}
