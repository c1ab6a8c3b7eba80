/*
 * Delivers the prepared product information list to the product listener's hydration callback, if
 * a listener is set.
 */
package app.stories

import com.fentavio.peltedor.data.managers.product.STRProductInformation

class HydrationRunnable(
    private val view: PeltedorManager,
    private val productInfoList: List<STRProductInformation>,
) : Runnable {

    override fun run() {
        view.peltedorProductListener?.peltedorHydration(view, productInfoList)
    }
}
