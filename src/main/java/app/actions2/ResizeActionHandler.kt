package app.actions2

import app.jaldelia.WebViewEvent

/**
 * Creates a function to handle events from the web view.
 */
class ResizeActionHandler(
    val onClose: () -> Unit,
    val onSuccess: () -> Unit,
    val onResizeFrame: (Int, Boolean) -> Unit
) : (WebViewEvent) -> Unit {
    /**
     * Invokes the function with a [WebViewEvent] to determine which action to take.
     *
     * @param action The action to take.
     */
    override fun invoke(action: WebViewEvent) {
        // Each event triggers exactly one callback. Resize passes on its height and whether the
        // resize targets an iframe.
        when (action) {
            is WebViewEvent.Close -> onClose()
            is WebViewEvent.Resize -> onResizeFrame(action.height, action.isIFrameResize)
            is WebViewEvent.Success -> onSuccess()
        }
    }
}
