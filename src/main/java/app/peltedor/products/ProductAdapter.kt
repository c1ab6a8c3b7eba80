/*
 * Holds replaceable callbacks for toasts, list updates and product events, each assigned after
 * construction.
 */
package app.peltedor.products

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class ProductAdapter {
    internal var toastHandler: Function2<String, Int?, Unit>? = null
    /**
     * Starts as a no-op lambda, so it is never null.
     */
    internal var listHandler: Function1<List<Any?>?, Unit> = {}
    /**
     * Null means product events are dropped.
     */
    internal var eventListener: Function4<PeltedorEvent, STRProductItem?, ((Any) -> Unit)?, ((Any) -> Unit)?, Unit>? = null
}
