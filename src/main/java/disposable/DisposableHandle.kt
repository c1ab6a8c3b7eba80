package disposable

/**
 * One registration kept in a DisposableBag; dispose() releases it.
 */
fun interface DisposableHandle {
    fun dispose()
}
