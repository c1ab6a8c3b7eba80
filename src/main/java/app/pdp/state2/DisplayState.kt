/*
 * Show-or-hide states for a section, where Display may still carry null inline webview data.
 */
package app.pdp.state2

import app.pdp.state.InlineWebviewData

sealed class DisplayState {
    data object Hide : DisplayState()
    data object Loading : DisplayState()
    data class Display(val inlineWebviewData: InlineWebviewData?) : DisplayState()
}
