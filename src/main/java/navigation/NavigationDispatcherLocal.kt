/*
 * Finds the NavigationEventDispatcherOwner a composable should use. It first reads the composition
 * local, and only when that is null searches the hosting view and its ancestors for a tagged
 * owner. The local defaults to null, so the view-tree search runs unless a provider higher up sets
 * it.
 */
package navigation

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import uk.co.welnevio.android.R

object NavigationDispatcherLocal {

    /**
     * A local where an instance of [NavigationEventDispatcherOwner] is provided.
     */
    val LocalNavigationEventDispatcher: ProvidableCompositionLocal<NavigationEventDispatcherOwner?> =
        staticCompositionLocalOf { null }

    /**
     * Find a [NavigationEventDispatcherOwner] from the current composition or the current view.
     */
    @Composable
    fun findNavigationEventDispatcher(): NavigationEventDispatcherOwner? {
        return LocalNavigationEventDispatcher.current
            ?: run {
                val currentView = LocalView.current
                var dispatcherOwner: NavigationEventDispatcherOwner? = null
                var view: View? = currentView
                // Climbs one view at a time and crosses disjoint view-tree parents through
                // getParentOrViewTreeDisjointParent; a tag of any other type casts to null, so the
                // walk goes on.
                while (view != null) {
                    dispatcherOwner =
                        view.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as?
                                NavigationEventDispatcherOwner
                    if (dispatcherOwner != null) {
                        break
                    }
                    view = view.getParentOrViewTreeDisjointParent() as? View
                }

                // Stays null when no view up to the root carries the tag.
                dispatcherOwner
            }
    }
}
