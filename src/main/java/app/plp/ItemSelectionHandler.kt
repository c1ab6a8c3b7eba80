/*
 * Forwards item number and size selections, including a null size, to PlpViewModel.onSizeChanged
 * as a plain function.
 */
package app.plp

import app.plp2.PlpViewModel
import app.size.SizeItem

class ItemSelectionHandler(private val viewModel: PlpViewModel): Function2<String, SizeItem?, kotlin.Unit>{
    override fun invoke(itemNumber: String, size: SizeItem?) { viewModel.onSizeChanged(itemNumber, size) }
}
