/*
 * A no-argument callback that resumes the given presenter whenever it is invoked.
 */
package app.feed.ui

class FeedStatusAction(
    private val feed: PeltedorPresenter
) : Function0<Unit> {
    override fun invoke() {
        feed.resume()
    }
}
