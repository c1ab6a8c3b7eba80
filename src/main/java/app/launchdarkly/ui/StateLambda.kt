/*
 * Function2 with two kinds. Kind 0 draws the collapse icon and returns Unit. Any other kind reads
 * p2 as a NavHostController and saves its back queue, back-stack id map, saved back stacks and
 * deep-link flag into one Bundle, each under its own android-support-nav key. The first section
 * that has data creates the bundle, so a controller with nothing to save yields null instead of an
 * empty Bundle.
 */
package app.launchdarkly.ui

import android.os.Bundle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import d3.g_2

class StateLambda(private val kind: Int) : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        return when (kind) {
            0 -> {
                // Here p1 and p2 are the composer and changed flags; a non-composable override
                // cannot call composables, so the icon is a composable lambda run with them.
                (@Composable { Icon(imageVector = g_2.a(), contentDescription = "Collapse") } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                Unit
            }
            else -> {
                // p1 is unused in this branch, and the controller's impl holds the stacks read
                // below.
                val controller = p2 as NavHostController
                val state = controller.impl
                val backStackStates = state.backStackStates
                val backQueue = state.backQueue
                val backStackMap = state.backStackMap
                val inputs = Bundle()
                // No navigator contributes saved state, so this list stays empty
                val saveables = ArrayList<String>()
                var bundle: Bundle? = null
                if (saveables.isNotEmpty()) {
                    bundle = Bundle()
                    inputs.putStringArrayList("android-support-nav:controller:navigatorState:names", saveables)
                    bundle.putBundle("android-support-nav:controller:navigatorState", inputs)
                }
                // Each live entry, in back-queue order, becomes a bundle of its id, destination
                // id, arguments (a new empty Bundle when null) and whatever the entry writes in
                // saveState.
                if (backQueue.isNotEmpty()) {
                    if (bundle == null) bundle = Bundle()
                    val backStackEntryState = java.util.ArrayList<Bundle>()
                    for (entry in backQueue) {
                        var bundle2 = Bundle()
                        val entryDestinationId = entry.destination.id
                        val entryId = entry.id
                        val entryDestinationArgs = entry.arguments
                        val entrySavedState = Bundle()
                        entry.saveState(entrySavedState)
                        val entryArgs = entryDestinationArgs ?: Bundle()
                        bundle2.putString("nav-entry-state:id", entryId)
                        bundle2.putInt("nav-entry-state:destination-id", entryDestinationId)
                        bundle2.putBundle("nav-entry-state:args", entryArgs)
                        bundle2.putBundle("nav-entry-state:saved-state", entrySavedState)
                        backStackEntryState.add(bundle2)
                    }
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack", backStackEntryState)
                }
                if (backStackMap.isNotEmpty()) {
                    if (bundle == null) {
                        var bundle1 = Bundle()
                        bundle = bundle1
                    }
                    var bundle1 = bundle
                    // Destination ids and back-stack ids are written as two parallel lists in the
                    // map's iteration order, so position i of one belongs to position i of the
                    // other. For example, {5 to "a", 9 to "b"} gives [5, 9] and ["a", "b"], and a
                    // null id still adds an entry to keep the lists aligned.
                    val destIds = IntArray(backStackMap.size) { 0 }
                    val ids = ArrayList<String>()
                    var index = 0
                    for ((key, value) in backStackMap) {
                        destIds[index] = key
                        index++
                        ids.add(value ?: "")
                    }
                    bundle1.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    bundle1.putStringArrayList("android-support-nav:controller:backStackIds", ids)
                }
                if (backStackStates.isNotEmpty()) {
                    if (bundle == null) {
                        var bundle1 = Bundle()
                        bundle = bundle1
                    }
                    var bundle1 = bundle
                    val tabs = ArrayList<String>()
                    // Each saved stack goes under the base key plus ":" and its name, so "tab1"
                    // lands at "android-support-nav:controller:backStackStates:tab1", while the
                    // base key itself holds the list of names.
                    for ((key, value) in backStackStates) {
                        tabs.add(key)
                        var bundle2 = ArrayList<Bundle>()
                        for (entry in value) {
                            var bundle3 = Bundle()
                            bundle3.putString("nav-entry-state:id", entry.id)
                            bundle3.putInt("nav-entry-state:destination-id", entry.destinationId)
                            val bundleArgs = entry.args ?: Bundle()
                            bundle3.putBundle("nav-entry-state:args", bundleArgs)
                            bundle3.putBundle("nav-entry-state:saved-state", entry.savedState)
                            bundle2.add(bundle3)
                        }
                        val value1 = ("android-support-nav:controller:backStackStates" + ":") + key
                        bundle1.putParcelableArrayList(value1, bundle2)
                    }
                    bundle1.putStringArrayList("android-support-nav:controller:backStackStates", tabs)
                }
                // Written only when true, so a false flag adds no key and does not on its own
                // create the bundle.
                if (controller.deepLinkHandled) {
                    if (bundle == null) bundle = Bundle()
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled)
                }
                // Null when no section above had anything to write.
                bundle

            }
        }
    }
}
