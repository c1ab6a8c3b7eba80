/*
 * Stores a Long callback argument as the presenter's duration.
 */
package app.peltedor.presenter

internal class SetDurationFunction(private val owner: PeltedorPresenter) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        owner.duration = p1
    }
}
