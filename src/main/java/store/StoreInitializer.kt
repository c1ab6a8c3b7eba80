package store

/**
 * Starts the store realm's data once the app launches into the store.
 */
interface StoreInitializer {
    fun initialize()
}
