/*
 * Builds a new sidebar view on each call from the presenter's host parent and config, with share
 * and like handlers bound to the presenter; the factory's own context goes only to the share
 * handler.
 */
package app.feed.ui

import android.content.Context

class FeedStateFactory(
    private val context: Context,
    private val presenter: PeltedorPresenter
) : Function0<ReelsSidebarView> {
    override fun invoke(): ReelsSidebarView {
        return ReelsSidebarView(
            context = presenter.host.parent,
            config = presenter.config
        ).apply {
            onShare = ShareAction(context, presenter)
            onLike = LikeAction(presenter)
        }
    }
}
