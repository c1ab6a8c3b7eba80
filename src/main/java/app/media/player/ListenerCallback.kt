package app.media.player

/**
 * Target receives true when not loading and false while loading.
 */
class ListenerCallback(private val target: (Boolean) -> Unit) : (Boolean) -> Unit {

    // Forwards the negated value to the target.
    override fun invoke(isLoading: Boolean) {
        target(!isLoading)
    }
}
