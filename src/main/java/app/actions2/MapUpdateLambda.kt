/*
 * A single-argument callback that routes by kind. Kind 0 launches a web analytics coroutine in the
 * view model scope, and kind 1 forwards a Boolean to a callback. Other kinds insert an ad entry
 * into a product map in place.
 */
package app.actions2

import androidx.lifecycle.viewModelScope
import app.jaldelia.HandleWebAnalyticsEventLambda
import app.jaldelia.JaldeLiaModel
import app.plp2.ProductItem
import plp.cloud.PlpViewModel
import kotlinx.coroutines.launch

class MapUpdateLambda(val owner: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = owner as JaldeLiaModel
                val event = p1 as String
                viewModel.viewModelScope.launch(block = HandleWebAnalyticsEventLambda(viewModel, event, null))
                return Unit
            }
            1 -> {
                val callback = owner as (Boolean) -> Unit
                callback.invoke(p1 as Boolean)
                return Unit
            }
            else -> {
                val viewModel = owner as PlpViewModel
                val map = p1 as MutableMap<String, Any?>
                // Nothing is inserted into an empty map, or when the page id is null or blank.
                if (!map.values.isEmpty()) {
                    val adSource = viewModel.adSpanProvider
                    val value = adSource.pageIdFlow.state.value as CharSequence?
                    if (value != null && !value.isBlank()) {
                        val value1 = adSource.pageIdFlow.state.value as String? ?: ""
                        val intValue = (adSource.intervalFlow.state.value as Number).toInt()
                        val element = ProductItem.NextAd(value1, intValue)
                        // The entries are copied to a list before the map is cleared, so they can
                        // be put back in the order the map iterated them.
                        val listPlus = map.toList()
                        map.clear()
                        // Rebuild the map in order, inserting the ad entry at the configured position
                        var index = 0
                        for (pair in listPlus) {
                            val i1 = index + 1
                            // The ad goes before the entry at the interval position. With interval
                            // 2 and keys a, b, c, the result is a, b, ad, c. An interval at or
                            // beyond the entry count adds no ad.
                            if (index == (adSource.intervalFlow.state.value as Number).toInt()) {
                                map[element.id] = element
                            }
                            map[pair.first] = pair.second
                            index = i1
                        }
                    }
                }
                return Unit
            }
        }
    }
}
