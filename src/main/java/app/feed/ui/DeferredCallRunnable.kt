/*
 * Runnable that asks the presenter to refresh its feed when run.
 */
package app.feed.ui

class DeferredCallRunnable(
    private val feed: PeltedorPresenter
) : Runnable {
    override fun run() {
        feed.refreshFeed()
    }
}
