/*
 * Posts a VisibilityShower for the presenter's loading view onto its content view, to run 500 ms
 * later.
 */
package app.feed.ui

import kotlin.jvm.internal.Lambda
import ui.tracking.VisibilityShower

internal class LoadingStartAction(private val presenter: PeltedorPresenter) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        presenter.loadingView.apply { contentView.postDelayed(VisibilityShower(this), 500) }
    }
}
