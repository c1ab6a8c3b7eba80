/*
 * Routes one untyped argument to one of two view models. The constructor used sets n: a
 * PlpViewModel gets 0 and receives sort selections, a ShoppingBagViewModel gets 1 and receives
 * string lists for loading more.
 */
package app.plp

import androidx.lifecycle.ViewModel
import app.plp2.PlpViewModel
import app.plp.searchbanner.ItemNumbersSearchBannerComponent
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel

class SwitchingCallback : (Any?) -> Unit {
    val n: Int
    val viewModel: ViewModel

    constructor(viewModel: PlpViewModel) {
        n = 0
        this.viewModel = viewModel
    }

    constructor(viewModel: ShoppingBagViewModel) {
        n = 1
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?) {
        when (n) {
            0 -> run {
                // A component with a null name is sent to onSortSelected as an empty string.
                val component = p1 as ItemNumbersSearchBannerComponent
                (viewModel as PlpViewModel).onSortSelected(component.name ?: "")
            }
            else -> run {
                @Suppress("UNCHECKED_CAST")
                (viewModel as ShoppingBagViewModel).loadMoreSolriTia(p1 as List<String>)
            }
        }
    }
}
