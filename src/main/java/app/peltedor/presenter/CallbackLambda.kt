/*
 * Adapts the presenter's dismiss call into a no-argument callback.
 */
package app.peltedor.presenter

internal class CallbackLambda(private val owner: PeltedorPresenter) : Function0<Unit> {
    override fun invoke() {
        owner.dismiss()
    }
}
