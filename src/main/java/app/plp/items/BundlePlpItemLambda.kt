/*
 * Passes pageState's current page to onPageChanged, callable only from a coroutine.
 */
package app.plp.items

suspend fun BundlePlpItemLambda(onPageChanged: (Int) -> Unit, pageState: ProductListState) {
    onPageChanged.invoke(pageState.currentPage)
}
