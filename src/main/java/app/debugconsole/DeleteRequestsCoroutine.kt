/*
 * Clears the request cache, then publishes an empty list so observers show no requests.
 */
package app.debugconsole

import kotlinx.coroutines.CoroutineScope
import requests.RequestStore

internal class DeleteRequestsCoroutine() : suspend CoroutineScope.() -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		RequestStore.cache.clear()
		RequestStore.state.value = emptyList()
	}
}
