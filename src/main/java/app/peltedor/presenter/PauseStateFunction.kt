/*
 * Forwards a boolean callback argument to the presenter's setPaused.
 */
package app.peltedor.presenter

internal class PauseStateFunction(private val owner: PeltedorPresenter) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        owner.setPaused(paused = p1)
    }
}
