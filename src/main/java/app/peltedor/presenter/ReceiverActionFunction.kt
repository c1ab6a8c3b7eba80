/*
 * Adapts the presenter's resume call into a no-argument callback.
 */
package app.peltedor.presenter

internal class ReceiverActionFunction(private val owner: PeltedorPresenter) : Function0<Unit> {
    override fun invoke() {
        owner.resume()
    }
}
