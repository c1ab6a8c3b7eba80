/*
 * Launches, in the view model's scope, routing of a tapped brand-list code through brandSelector.
 */
package app.jalvolor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun onBrandListItemClicked(viewModel: JalvoLorViewModel, brandCode: String) {
  viewModel.viewModelScope.launch {
    viewModel.brandSelector.process(brandCode)
  }
}
