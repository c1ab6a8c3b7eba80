package app.peltedor.viewmodel

import kotlinx.coroutines.CoroutineScope

/** The coroutine a tapped store-front link runs: the view model routes the link. */
fun NavigateRequestCoroutine(viewModel: CmsStoreFrontViewModel, url: String): suspend CoroutineScope.() -> Unit = {
    viewModel.navigateRequest(url)
}
