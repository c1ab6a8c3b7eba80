package app.evvoro.api

/**
 * A stored list of items, such as the locally set feature flags.
 */
interface ItemStore<T> {
    fun getItems(): List<T>

    fun addItem(item: T)
}
