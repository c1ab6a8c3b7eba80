package app.search.ui

import search.ui.SuggestedSearchEntity

// Content type of a suggestion row; there is only one type, so it is always null.
class SuggestionIndexClick(
    private val items: List<SuggestedSearchEntity>,
) : (Int) -> Any? {

    /**
     * Indexing first makes an out-of-range index throw instead of quietly returning null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
