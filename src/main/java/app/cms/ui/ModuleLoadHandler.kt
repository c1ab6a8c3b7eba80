/*
 * Casts its three arguments to a url, a content string and a ContentModule, then launches an
 * OnNavigateRequestCoroutine for that url in the view model's viewModelScope, so the navigation
 * work is tied to the view model's lifetime.
 */
package app.cms.ui

import app.cms.modules.ContentModule
import app.coroutines.CoroutineLauncher
import app.peltedor.viewmodel.OnNavigateRequestCoroutine
import app.peltedor.viewmodel.OnScreenAdViewModel
import androidx.lifecycle.viewModelScope

/** Starts navigation for the url of a tapped content module. */
class ModuleLoadHandler(
    private val viewModel: OnScreenAdViewModel
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val url = p1 as String
        val content = p2 as String
        val module = p3 as ContentModule
        val viewModel = viewModel
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, OnNavigateRequestCoroutine(viewModel, url, null), 3)
        Unit
    }
}
