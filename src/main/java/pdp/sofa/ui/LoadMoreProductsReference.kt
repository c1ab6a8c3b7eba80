/*
 * Passes a list of item numbers straight to the view model's loadMoreSolriTia.
 */
package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class LoadMoreProductsReference(
    private val receiver: PdpSofaViewModel,
) : (List<String>) -> Unit {
    override fun invoke(numbers: List<String>) = receiver.loadMoreSolriTia(numbers)
}
