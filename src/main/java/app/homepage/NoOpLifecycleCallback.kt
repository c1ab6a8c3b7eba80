/*
 * A lifecycle callback whose dispose does nothing, for effects that need no cleanup.
 */
package app.homepage

import ui.effects.LifecycleCallback

class NoOpLifecycleCallback : LifecycleCallback {
    override fun onDispose() {}
}
