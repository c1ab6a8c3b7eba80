/*
 * Forwards an ad-view listener to the manager's peltedorAdViewProvider, and drops the request when
 * no provider is set.
 */
package app.stories

import com.fentavio.peltedor.ad.PeltedorAdViewListener

class AdViewProviderRequest(
    private val manager: PeltedorManager,
) : (PeltedorAdViewListener) -> Unit {
    override fun invoke(peltedorAdListener: PeltedorAdViewListener) {
        with(manager) {
            peltedorAdViewProvider?.onRequest(peltedorAdListener)
        }
    }
}
