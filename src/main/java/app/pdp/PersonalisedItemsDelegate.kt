package app.pdp

import app.pdp.state.CustomProductData
import app.pdp.state.InlineWebviewData
import app.pdp.state2.DisplayState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pricing.local.StyleConfiguration
import welviza.WelviZaView
import java.util.UUID

/**
 * A personalised item's inline web view: the configurator's realtime page for the item (and the
 * chosen size), with its gateway page as the callback and a fresh guid for each load; a chosen
 * size that is sold out can't be personalised.
 */
class PersonalisedItemsDelegate(private val settings: WelviZaView) : PdpViewActions {
    private val state = MutableStateFlow<DisplayState>(DisplayState.Hide)
    private var shown: InlineWebviewData? = null

    override fun getInlineWebViewState(): StateFlow<DisplayState> = state.asStateFlow()

    override fun isPersonalised(styleConfiguration: StyleConfiguration?): Boolean = styleConfiguration?.isPersonalised == true

    override fun load(itemNumber: String, sizeCode: String, styleConfiguration: StyleConfiguration) {
        state.value = DisplayState.Loading
        handleInlineData(page(itemNumber, sizeCode, styleConfiguration))
    }

    private fun page(itemNumber: String, sizeCode: String, styleConfiguration: StyleConfiguration): InlineWebviewData {
        val item = sizeCode.ifEmpty { itemNumber }
        val guid = UUID.randomUUID().toString()
        fun page(template: String) = template.replace("[[[ITEMID]]]", item).replace("GUID_PLACEHOLDER", guid)
        val callbackUrl = page(settings.personalisedItemsGatewayUrl)
        return InlineWebviewData(
            inlineWebviewUrl = page(settings.personalisedItemsRealtimeUrl).replace("[[[CALLBACKURL]]]", callbackUrl),
            callbackUrl = callbackUrl,
            customProductData = CustomProductData(guid, sizeCode, styleConfiguration.chain, itemNumber, null),
        )
    }

    override fun resetErrorState() {
        shown?.let { state.value = DisplayState.Display(it) }
    }

    override fun checkForStock(styleConfiguration: StyleConfiguration, sku: String, onResult: (InlineWebviewData) -> Unit) {
        val size = styleConfiguration.sizeOptions.firstOrNull { it.id == sku }
        if (size != null && !size.isEnabled) {
            state.value = DisplayState.Hide
            return
        }
        // The page already shown stays; else the configurator opens for the chosen size.
        onResult(shown ?: page(styleConfiguration.itemNumber, sku, styleConfiguration))
    }

    override fun handleInlineData(inlineData: InlineWebviewData) {
        shown = inlineData
        state.value = DisplayState.Display(inlineData)
    }
}
