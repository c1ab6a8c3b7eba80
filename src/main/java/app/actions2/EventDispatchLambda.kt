/*
 * A single-argument callback that routes by kind. Kind 0 starts a web-event coroutine in the view
 * model scope, and kind 1 calls r on the controller. Kind 2 applies a category product-list
 * response. Other kinds return a copy of a lite product item that carries the owner's size. Only
 * the last kind returns a value; the others return Unit.
 */
package app.actions2

import androidx.lifecycle.viewModelScope
import app.jaldelia.PersonalisedWebEvent
import app.jaldelia.JaldeLiaModel
import app.jaldelia.WebBridgeEventCoroutine
import app.plp.cat.CatPlpViewModel
import app.plp.cat.api.CatPlpResponse
import app.plp2.ProductItem
import app.size.SizeItem
import b3.c3_2
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.launch

class EventDispatchLambda(val owner: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = owner as JaldeLiaModel
                val event = p1 as PersonalisedWebEvent
                viewModel.viewModelScope.launch(block = WebBridgeEventCoroutine(event, viewModel, null))
                return Unit
            }
            1 -> {
                val controller = owner as c3_2
                val actionScope = p1 as Offset
                controller.r()
                return Unit
            }
            2 -> {
                val viewModel = owner as CatPlpViewModel
                val response = p1 as CatPlpResponse
                // The list state is built from the response and published first. The search URL in
                // the same response is then parsed into the pending query.
                viewModel.loadingState2.l(null, viewModel.buildListState(response))
                viewModel.pendingQuery = viewModel.filterParser.convert(response.metadata.request.search.url)
                return Unit
            }
            else -> {
                val size = owner as SizeItem
                val item = p1 as ProductItem.Lite
                // The copy keeps every other field of the item and replaces only its size.
                return item.copy(size = size)
            }
        }
    }
}
