package app.peltedor.products

internal class ProductAdapter {
    /**
     * Null means toasts are ignored.
     */
    internal var toastHandler: Function2<String, Int?, Unit>? = null
    /**
     * Defaults to a no-op so it can be invoked without a null check.
     */
    internal var listHandler: Function1<List<Any?>?, Unit> = {}
}
