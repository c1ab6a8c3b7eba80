/*
 * A refresh action that launches the same homepage data fetch used on resume and returns without
 * waiting for it.
 */
package app.homepage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshHandler(val viewModel: HomePageViewModel): () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            getHomepageData(
                viewModel.getContentUrl(),
                viewModel.apiConfig
            )
        }
    }
}
