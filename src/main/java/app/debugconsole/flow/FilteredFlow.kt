package app.debugconsole.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Collects the upstream flow and drops every value, so this flow never emits.
 */
class FilteredFlow(
  private val upstream: Flow<Any>,
) : Flow<Any> {

  override suspend fun collect(
    collector: FlowCollector<Any>,
  ) {
    // Suspends until upstream completes, and upstream errors reach the collector's caller.
    upstream.collect()
  }
}
