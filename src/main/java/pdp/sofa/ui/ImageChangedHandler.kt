/*
 * Wraps the view model as an Int callback that forwards each index to onImageChanged.
 */
package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class ImageChangedHandler(private val receiver: PdpSofaViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        receiver.onImageChanged(index)
    }
}
