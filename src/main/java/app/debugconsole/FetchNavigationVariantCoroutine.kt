/*
 * Loads the value stored under the "variant" key in the navigation variant store into
 * selectedVariant.
 */
package app.debugconsole

import kotlinx.coroutines.CoroutineScope

internal class FetchNavigationVariantCoroutine(
	private val viewModel: DebugConsoleViewModel
) : suspend CoroutineScope.() -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.selectedVariant.value = viewModel.navigationVariantStore.get("variant")
	}
}
