/*
 * Builds a bucket label and launches loadJalviVo for the clicked item in the view model's scope.
 */
package dialogs

import androidx.lifecycle.viewModelScope
import app.recs.JalviVoViewModel
import kotlinx.coroutines.launch

class JalviVoClickLambda(
    private val product: String,
    private val sourceUrl: String,
    private val category: String,
    private val position: Int,
    private val viewModel: JalviVoViewModel,
) : (String) -> Unit {
    override fun invoke(itemNumber: String) {
        // For example, product "a", url "b", category "c", item "42" and position 3 give "a | b |
        // c | pid 42 | position 3".
        val bucket = "$product | $sourceUrl | $category | pid $itemNumber | position $position"
        viewModel.viewModelScope.launch {
            viewModel.loadJalviVo(itemNumber, bucket)
        }
    }
}
