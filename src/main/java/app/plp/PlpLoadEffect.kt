/*
 * Scrolls the loader back to the view model's saved index and offset, at default scroll priority.
 */
package app.plp

import app.plp2.PlpViewModel

class PlpLoadEffect(
    val viewModel: PlpViewModel,
    val loader: PlpLoader,
) {
    suspend operator fun invoke() {
        val (index, offset) = viewModel.scrollPosition.value
        loader.scroll(ScrollPriority.Default) {
            loader.scrollTo(index, offset)
        }
    }
}
