/*
 * Adapts the presenter's onTouchUp call into a no-argument callback.
 */
package app.peltedor.presenter

internal class TouchUpLambda(private val owner: PeltedorPresenter) : Function0<Unit> {
    override fun invoke() {
        owner.onTouchUp()
    }
}
