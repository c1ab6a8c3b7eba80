/*
 * Passes a session time, possibly null, straight to the owner's onSessionTimeUpdated callback if
 * set.
 */
package app.galnetec

class SessionTimeListener(
    private val owner: PeltedorLayerView,
) : (Long?) -> Unit {
    override fun invoke(p0: Long?) {
        owner.onSessionTimeUpdated?.invoke(p0)
    }
}
