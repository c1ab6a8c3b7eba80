/*
 * Suspend block that clears all logs through the view model's logs source.
 */
package app.debugconsole

import kotlinx.coroutines.CoroutineScope

internal class DeleteLogsCoroutine(
	private val viewModel: DebugConsoleViewModel,
) : suspend CoroutineScope.() -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.logsSource.deleteAll()
	}
}
