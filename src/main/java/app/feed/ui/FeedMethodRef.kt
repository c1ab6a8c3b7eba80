/*
 * A no-argument callback that resumes the given presenter on each call.
 */
package app.feed.ui

class FeedMethodRef(
    private val receiver: PeltedorPresenter
) : Function0<Unit> {
    override fun invoke() {
        receiver.resume()
    }
}
