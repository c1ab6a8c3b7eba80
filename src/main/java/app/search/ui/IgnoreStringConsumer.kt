package app.search.ui

/** Consumer ignores the input. */
internal class IgnoreStringConsumer : (String) -> Unit {
    /**
     * Fits any (String) -> Unit parameter; every call does nothing.
     */
    override fun invoke(it: String) {}
}
