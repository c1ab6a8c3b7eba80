package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.util.LinkedHashMap
import kx.g_2
import ob.c_2
import ob.e_2

class SavedStateRestarter(
    val owner: e_2,
    val callback: c_2,
) {
    val registry = g_2()

    val providers = LinkedHashMap<Any, Any>()
    var attached: Boolean = false
    var savedState: Bundle? = null
    var allowRestore: Boolean = true
    var restored: Boolean = false

    /**
     * Attaches the registry to its owner, runs [callback] and starts observing the owner's lifecycle.
     *
     * @throws IllegalStateException if owner lifecycle state is not
     * [Lifecycle.State.INITIALIZED] or the registry is already attached.
     */
    fun performAttach() {
        // Attaching is allowed only while the owner is INITIALIZED. Any other state throws before
        // callback runs or an observer is added.
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        // A second attach throws, so callback runs and the observer is registered at most once per
        // instance.
        check(!attached) { "SavedStateRegistry was already attached." }

        callback.invoke()

        owner.lifecycle.addObserver(SavedStateRestarterObserver(this))

        // This is set last, so if callback throws, attached stays false.
        attached = true
    }
}
