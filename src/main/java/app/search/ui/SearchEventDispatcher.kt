/*
 * One Function1 class serves several callbacks, picking behaviour by kind; target must match that
 * kind's cast, or invoke throws ClassCastException.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel
import kotlin.jvm.internal.Ref

class SearchEventDispatcher(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as SearchViewModel
                viewModel.setSearchQuery(p1 as String)
                // Kind 0 sets the query first, then marks the search field unfocused.
                viewModel.onSearchFocusChanged(isFocused = false)
            }
            1 -> {
                p1 as w4.z_2
                (target as Function0<Unit>).invoke()
            }
            else -> (target as Ref.ObjectRef<kotlinx.serialization.json.JsonElement>).element = p1 as kotlinx.serialization.json.JsonElement
        }
    }
}
