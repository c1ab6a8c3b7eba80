/*
 * Builds one EnvironmentInfo per ApiEnvironment entry, in declaration order, from the repository's
 * routes for that environment's API type and a resolved base URL. It then publishes them together
 * as a Success state, and a throw anywhere leaves the state unchanged here.
 */
package app.debugconsole

import config.resolveConfig
import kotlinx.coroutines.CoroutineScope
import app.models.APIRoute

internal class FetchApiRoutesCoroutine(
	private val viewModel: DebugConsoleViewModel
) : suspend CoroutineScope.() -> Unit {

	/**
	 * Orders routes by ascending environmentScore; sortedWith is stable, so equal scores keep
	 * repository order.
	 */
	private class ApiRouteComparator(private val viewModel: DebugConsoleViewModel) : Comparator<APIRoute> {
		override fun compare(first: APIRoute, second: APIRoute): Int {
			return compareValues(
				viewModel.environmentScore(first),
				viewModel.environmentScore(second)
			)
		}
	}
	override suspend fun invoke(scope: CoroutineScope) {
		val environments =
			ApiEnvironment.entries.map { environment ->
				val routes =
					viewModel.configRepository
						.getApiRoutes(
							apiTypeFor(environment)
						).sortedWith(ApiRouteComparator(viewModel))

				val baseUrl =
					resolveBaseUrl(
						variant = environment,
						source = resolveConfig(viewModel.configRepository.getConfig()).sourceKey
					)

				EnvironmentInfo(
					environment,
					routes,
					baseUrl
				)
			}

		viewModel.environmentsState.value =
			ApiEnvironmentState.Success(environments)
	}
}
