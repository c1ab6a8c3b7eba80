/*
 * Wraps a callback so that every click reports the stored item and ignores the clicked argument.
 */
package app.search.ui

import navigation2.NavigationUiModel

class ItemClickForwarder(private val item: NavigationUiModel, private val callback: (NavigationUiModel) -> Unit) : (NavigationUiModel) -> Unit {
    override fun invoke(clickedItem: NavigationUiModel): Unit = callback(item)
}
