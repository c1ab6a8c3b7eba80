package app.ui.webview

import androidx.lifecycle.viewModelScope
import app.events3.ViewEvent
import kotlinx.coroutines.launch
import totalplatform.core.webcommon.HandleWebBridgeEventCoroutine
import totalplatform.core.webcommon.WebViewModel

/**
 * WebCommon's handler of the page's bridge events: each runs as HandleWebBridgeEventCoroutine in
 * the view model's scope; [emitUiAction] is the screen's `enabled`.
 */
class WebBridgeEventHandler(private val viewModel: WebViewModel, private val emitUiAction: Boolean) : (ViewEvent) -> Unit {
    override fun invoke(event: ViewEvent) {
        viewModel.viewModelScope.launch { HandleWebBridgeEventCoroutine(event, viewModel, emitUiAction).invoke() }
    }
}
