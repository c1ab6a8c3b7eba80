package app.debugconsole

import masid.MasIdRepository
import org.koin.core.component.get

/**
 * Coroutine action to override the MAS ID.
 *
 * The repository is resolved from Koin on every run.
 */
class OverrideMasIdAction(
    private val masId: String,
    private val viewModel: DebugConsoleViewModel
) {
    /**
     * Executes the command to edit the MAS ID.
     */
    suspend fun run() {
        // Resolved through Koin because the view model is a KoinComponent; this throws at runtime
        // if no MasIdRepository is registered.
        val repository: MasIdRepository = viewModel.get()
        repository.updateMasId(masId)
    }
}
