/*
 * Fetches a persona by key through the view model's content service; the result is not kept.
 */
package app.debugconsole

class SetPersonaAction(
    private val persona: String,
    private val viewModel: DebugConsoleViewModel
) {
    suspend fun run() {
        viewModel.personaRepository.fetchByKey(persona)
    }
}
