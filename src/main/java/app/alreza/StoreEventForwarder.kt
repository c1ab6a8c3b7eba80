package app.alreza

/**
 * Passes each string unchanged to sessionStore.trackClick.
 */
internal class StoreEventForwarder(private val viewModel: AlreZaViewModel) : (String) -> Unit {
    override operator fun invoke(s: String) {
        viewModel.sessionStore.trackClick(s)
    }
}
