package app.feed.ui

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlin.jvm.internal.Lambda

// Wraps the product callbacks and forwards the event to the presenter's onProductClick
// listener, if one is set.
internal class ProductClickHandler(private val presenter: PeltedorPresenter) : Lambda<Unit>(4), Function4<PeltedorEvent, STRProductItem?, Function1<*, *>, Function1<*, *>, Unit> {
    override fun invoke(e: PeltedorEvent, p2: STRProductItem?, p3: Function1<*, *>, p4: Function1<*, *>) {
        // p3 goes to ProductContent and p4 to TouchEvent. Both are built even when no listener is
        // set.
        val productContent = ProductContent(e, presenter, false, p3, p2)
        val touchEvent = TouchEvent(presenter, p4, p2)
        presenter.onProductClick?.invoke(e, p2, productContent, touchEvent)
    }
}
