/*
 * Adapts the view model to an index callback, forwarding each tapped image index unchanged.
 */
package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class ImageTappedFunction(
    private val viewModel: PdpSofaViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onImageTapped(index)
    }
}
