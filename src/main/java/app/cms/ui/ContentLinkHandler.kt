/*
 * Handles a content link: a non-empty URL launches a navigation coroutine in the view model's
 * scope, and onDone runs in every case, even for an empty URL.
 */
package app.cms.ui

import androidx.lifecycle.viewModelScope
import app.peltedor.viewmodel.CmsStoreFrontViewModel
import app.peltedor.viewmodel.NavigateRequestCoroutine
import kotlinx.coroutines.launch

internal class ContentLinkHandler(
    private val viewModel: CmsStoreFrontViewModel,
    private val onDone: () -> Unit
) : (String) -> Unit {
    override operator fun invoke(url: String) {
        if (url.isNotEmpty()) {
            viewModel.viewModelScope.launch(block = NavigateRequestCoroutine(viewModel, url))
        }
        onDone()
    }
}
