/*
 * When invoked, turns horizontal scrolling back on for the presenter's feed list.
 */
package app.feed.ui

internal class HorizontalScrollEnabler(private val manager: PeltedorPresenter): Function0<Unit> {
    override fun invoke() {
        manager.feedRecyclerView.setHorizontalScrollActive(true)
    }
}
