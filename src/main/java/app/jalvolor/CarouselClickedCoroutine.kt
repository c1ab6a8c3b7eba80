/*
 * Same routing as the brand list, for a brand tapped in the carousel, run in the view model's
 * scope.
 */
package app.jalvolor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun onCarouselBrandClicked(viewModel: JalvoLorViewModel, brandCode: String) {
  viewModel.viewModelScope.launch {
    viewModel.brandSelector.process(brandCode)
  }
}
