/*
 * Suspend function that returns the logs source's results for a query, unchanged.
 */
package app.debugconsole

internal class LogsCoroutine(
	private val viewModel: DebugConsoleViewModel
) : suspend (String) -> List<String> {
	override suspend fun invoke(
		query: String
	): List<String> {
		return viewModel.logsSource.getLogs(query)
	}
}
