/*
 * Runs one of four behaviours, picked by the action code given at construction, and casts the
 * target and argument to the types that branch needs. Code 0 runs a no-argument callback. Code 1
 * merges a filter response into a CatPlpViewModel's page state. Code 2 returns a ProductItem.Lite
 * copy with a new selected size. Any other code runs a callback on a TextActionHolder view's
 * thread. A target or argument of the wrong type for its action throws ClassCastException.
 */
package app.plp

import android.os.Looper
import app.lanrorio.DebugFilter
import app.plp.cat.CatPlpViewModel
import app.plp2.PlpState
import app.plp2.ProductItem
import app.size.SizeItem
import app.textaction.TextActionHolder
import kotlinx.coroutines.flow.update

class MultiActionHandler(private val target: Any?, private val action: Int): Function1<Any?, Any?> {
    override fun invoke(second: Any?): Any? {
        return when(action){
            0 -> {
                val callback = (target as () -> Unit)

                callback()
            }
            1 -> {
                val callback = target as CatPlpViewModel
                val urlConverter = callback.urlConverter
                val item = second as DebugFilter
                val stateValue = callback.pageState

                // This is a compare-and-set retry loop: the new state is built from the value read
                // at the top and is written only if no other update landed in between, and the
                // query and count updates run again on each retry.
                while (true) {
                    val current = stateValue.value
                    val query = urlConverter.deconstructUrl(item.response.data.page.url)

                    callback.apply {
                        currentQuery = query
                        pendingQuery = query
                    }

                    var result = callback.buildListState(item)
                    if (current is PlpState.SuccessState) {
                        // New items come first, and distinctBy keeps the first item of each key,
                        // so new items win: current keys [a, b] with new keys [b, c] give [b, c,
                        // a], a count of 3.
                        val newItems = result.items + current.items
                        val deduplicated = newItems.distinctBy { it.key }

                        callback.selectedCount.apply { update { deduplicated.size } }

                        result = current.copy(items = deduplicated)
                    }

                    if (stateValue.compareAndSet(current, result)) {
                        break
                    }
                }

                urlConverter.deconstructUrl(item.response.data.page.url).let {
                    callback.currentQuery = it
                    callback.pendingQuery = it
                }
                kotlin.Unit
            }
            2 -> {
                val callback = (target as SizeItem)
                val item = second as ProductItem.Lite

                item.copy(selectedSize = callback)
            }
            else -> {
                val callback = (target as TextActionHolder)
                val item = second as () -> Unit
                val view = callback.view

                // Run immediately on the view's thread, otherwise hand over to its handler.
                if (view.handler?.looper == Looper.myLooper()) {
                    item()
                } else {
                    view.handler?.post { item() }
                }
                kotlin.Unit
            }
        }
    }
}
