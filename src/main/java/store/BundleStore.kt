package store

/** The option texts of the AI shopper's analytics events. */
object BundleStore {
    /**
     * The shown text of an event's action key. The tree holds no translations of these keys, so
     * each is its own text.
     */
    fun getLocalized(key: String): String = key
}
