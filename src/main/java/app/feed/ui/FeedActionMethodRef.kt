/*
 * A no-argument callback that pauses the given presenter on each call.
 */
package app.feed.ui

class FeedActionMethodRef(
    private val receiver: PeltedorPresenter
) : Function0<Unit> {
    override fun invoke() {
        receiver.pause()
    }
}
