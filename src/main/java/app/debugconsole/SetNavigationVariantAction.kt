package app.debugconsole

import app.session.AppSessionState

/**
 * Coroutine action to set the navigation variant for the debug console session.
 *
 * This class handles the logic for updating the navigation variant, either by storing a new value
 * or removing the existing one if the variant is blank or null, and resetting the session state.
 *
 */
class SetNavigationVariantAction(
    private val variant: String?,
    private val viewModel: DebugConsoleViewModel
) {
    /**
     * Executes the command to update the navigation variant.
     */
    suspend fun run() {
        val store = viewModel.navigationVariantStore
        // A null or blank variant removes the stored key instead of saving an empty value.
        if (variant.isNullOrBlank()) {
            store.remove("variant")
        } else {
            // Stored under the same "variant" key that the removal above uses.
            store.put(variant, "variant")
        }
        // Runs after both branches, so clearing the variant also marks the session not ready.
        AppSessionState.setSessionReady(false)
    }
}
