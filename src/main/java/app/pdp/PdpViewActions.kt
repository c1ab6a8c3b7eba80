package app.pdp

import app.pdp.state.InlineWebviewData
import app.pdp.state2.DisplayState
import kotlinx.coroutines.flow.StateFlow
import pricing.local.StyleConfiguration

/**
 * The PDP's personalised-item actions: the inline web view that takes a personalised item's
 * details, and the stock check before such an item goes to the bag.
 */
interface PdpViewActions {
    /** The inline web view's state; Hide marks a selection that can't be personalised. */
    fun getInlineWebViewState(): StateFlow<DisplayState>

    fun isPersonalised(styleConfiguration: StyleConfiguration?): Boolean

    /** Loads the inline web view for a personalised style and the chosen size code ("" for none). */
    fun load(itemNumber: String, sizeCode: String, styleConfiguration: StyleConfiguration)

    fun resetErrorState()

    /** Checks the chosen sku's stock and hands the inline web view's data to onResult. */
    fun checkForStock(
        styleConfiguration: StyleConfiguration,
        sku: String,
        onResult: (InlineWebviewData) -> Unit,
    )

    fun handleInlineData(inlineData: InlineWebviewData)
}
