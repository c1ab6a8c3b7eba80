/*
 * Copies the config repository's isEnabled result into the view model's country state.
 */
package app.debugconsole

import kotlinx.coroutines.CoroutineScope

internal class FetchCountryDataSourceCoroutine(
	private val viewModel: DebugConsoleViewModel
) : suspend CoroutineScope.() -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.countryState.value = viewModel.configRepository.isEnabled()
	}
}
