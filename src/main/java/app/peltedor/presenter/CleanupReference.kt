/*
 * Runs the presenter's cleanup whenever this is invoked as a no-argument function.
 */
package app.peltedor.presenter

class CleanupReference(private val receiver: PeltedorPresenter) : () -> Unit {
    override fun invoke() {
        receiver.cleanup()
    }
}
