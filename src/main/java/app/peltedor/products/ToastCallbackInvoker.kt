/*
 * Forwards each toast request to the adapter's current toast handler and does nothing while that
 * handler is null.
 */
package app.peltedor.products

internal class ToastCallbackInvoker(private val sheet: ProductAdapter) :
    Function2<String, Int?, Unit> {
    override fun invoke(p1: String, p2: Int?) {
        this.sheet.toastHandler?.invoke(p1, p2)
    }

}
