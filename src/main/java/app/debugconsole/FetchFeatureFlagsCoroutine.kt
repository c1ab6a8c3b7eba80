/*
 * Loads feature flags and publishes them with non-overridden flags first, deduplicated and sorted
 * by name, then overridden flags in their fetched order.
 */
package app.debugconsole

import app.config.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import app.logging.AppLogger

internal class FetchFeatureFlagsCoroutine(
	private val viewModel: DebugConsoleViewModel,
) : suspend (CoroutineScope) -> Unit {
	private class FeatureFlagComparator() : Comparator<FeatureFlag> {
		override fun compare(first: FeatureFlag, second: FeatureFlag): Int {
			return compareValues(
				first.name,
				second.name
			)
		}
	}
	override suspend fun invoke(scope: CoroutineScope) {
		try {

			val flags = viewModel.featureFlagSource.getFlags()

			val (overridden, normal) =
				flags.partition { it.isOverridden }

			// Overridden flags are neither deduplicated nor sorted: [b, a(overridden), a, b] gives
			// [a, b, a(overridden)].
			val sortedFlags =
				normal.distinct().sortedWith(FeatureFlagComparator()) + overridden

			viewModel.featureFlagsState.value = sortedFlags

		} catch (e: Exception) {
			AppLogger.tag("DebugConsoleViewModel")
			AppLogger.log("Error fetching feature flags")
		}
	}
}
