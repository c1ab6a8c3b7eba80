/*
 * Initialises the view model: prepares its router, starts it only when CoreAppFunctionality is on,
 * then initialises the event repository.
 */
package app.alreza

import app.api.EventRepository
import app.features.Feature
import app.features.hasFeature

internal class ViewModelInitCoroutine(
    private val viewModel: AlreZaViewModel,
    private val initializer: EventRepository,
) {
    suspend operator fun invoke() {
        val router = viewModel.router
        router.prepare()
        if (hasFeature(viewModel.featureFlags, Feature.CoreAppFunctionality)) {
            router.start()
        }
        // Runs whether or not the router was started.
        initializer.initialize()
    }
}
