/*
 * Adapts the presenter's nextStory call into a no-argument callback.
 */
package app.peltedor.presenter

internal class OwnerActionLambda(private val owner: PeltedorPresenter) : Function0<Unit> {
    override fun invoke() {
        owner.nextStory()
    }
}
