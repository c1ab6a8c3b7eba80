/*
 * Id 0 reads an ItemNumbersItem's item number; any other id unwraps a Context to its base context.
 */
package app.plp.data

import android.content.Context
import android.content.ContextWrapper
import app.filters2.ItemNumbersItem

// Holds two single-argument functions; id selects which one runs.
class ContextUnwrapLambda(private val id: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (id) {
            0 -> (it as ItemNumbersItem).itemNumber
            else -> {
                val context = it as Context
                // A Context that is not a ContextWrapper gives null, not the context itself.
                if (context is ContextWrapper) context.baseContext else null
            }
        }
    }
}
