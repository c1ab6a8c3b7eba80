/*
 * Forwards each string unchanged to sessionStore.notifyEvent of the held view model.
 */
package app.alreza

internal class StoreEventNotifier(private val viewModel: AlreZaViewModel) : (String) -> Unit {
    override operator fun invoke(s: String) {
        viewModel.sessionStore.notifyEvent(s)
    }
}
