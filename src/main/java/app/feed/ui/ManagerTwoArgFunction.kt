/*
 * Passes its two Long arguments unchanged, in order, to the presenter's handleValues.
 */
package app.feed.ui

class ManagerTwoArgFunction(
    private val manager: PeltedorPresenter

): Function2<Long, Long, Unit> {
    override fun invoke(p1: Long, p2: Long) {
        manager.handleValues(p1, p2)

    }

}
