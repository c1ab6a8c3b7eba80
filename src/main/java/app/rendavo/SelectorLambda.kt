/*
 * Chooses its behaviour by an integer kind. Kind 0 returns a RendavoAction's non-blank image URL,
 * kind 1 casts to NavigationUiModel and returns Unit, and kind 2 returns a sequence's iterator.
 * Any other kind walks a back-stack destination's hierarchy and returns null.
 */
package app.rendavo

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import navigation2.NavigationUiModel

internal class SelectorLambda(
	private val rendavoInternalKind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? {
		return when (rendavoInternalKind) {
			// For every kind, an input of the wrong type throws ClassCastException.
			0 -> {
				((input as RendavoAction).json)?.imageUrl?.takeIf { it.isNotBlank() }
			}
			1 -> {
				(input as NavigationUiModel)
				Unit
			}
			2 -> {
				val sequence = input as Sequence<*>
				sequence.iterator()
			}
			else -> {
				val destination = ((input as y1.u_2<*>).c() as NavBackStackEntry).destination as ComposeNavigator.Destination
				// No destination in the hierarchy supplies a value
				destination.hierarchy.forEach { }
				null
			}
		}
	}
}
