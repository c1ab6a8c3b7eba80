/*
 * A no-argument callback that passes its presenter to the companion's resetFeed.
 */
package app.feed.ui

class StaticFeedMethodRef(
    private val receiver: PeltedorPresenter
) : Function0<Unit> {
    override fun invoke() {
        PeltedorPresenter.resetFeed(receiver)
    }
}
