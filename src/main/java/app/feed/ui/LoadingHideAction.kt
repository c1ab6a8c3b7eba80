/*
 * Hides the presenter's loading view as INVISIBLE, so it keeps its layout space.
 */
package app.feed.ui

import android.view.View

internal class LoadingHideAction(private val player: PeltedorPresenter) : () -> Unit {

    override fun invoke(): kotlin.Unit {
        val loadingView = player.loadingView
        // A null token removes every pending callback and message on the handler.
        loadingView.handler.removeCallbacksAndMessages(null)
        loadingView.view.visibility = View.INVISIBLE
    }
}
