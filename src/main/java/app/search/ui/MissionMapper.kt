/*
 * Selector by mapperType: 0 gives generatedId, 1 tests a Char, others give a KeyedEntry key.
 */
package app.search.ui

import app.data.KeyedEntry
import navigation2.NavigationUiModel

class MissionMapper(
    private val mapperType: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (mapperType) {
        0 -> (p1 as NavigationUiModel).generatedId
        1 -> {
            val it = p1 as Char
            // True for both 't' and 'T'.
            it.lowercaseChar().equals('t', ignoreCase = true)
        }
        else -> (p1 as KeyedEntry).key
    }
}
