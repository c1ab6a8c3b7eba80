/*
 * A no-argument function that only calls the presenter's handleAction.
 */
package app.feed.ui

class ManagerFunction(

    private val manager: PeltedorPresenter

): Function0<Unit> {
    override fun invoke() {
        manager.handleAction()
    }

}
