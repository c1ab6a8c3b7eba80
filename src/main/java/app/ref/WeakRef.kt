/*
 * Wraps the given StateHolder in a WeakReference typed as T.
 */
package app.ref

import app.state2.StateHolder
import java.lang.ref.WeakReference

class WeakRef<T>(extraData: StateHolder) {
    @Suppress("UNCHECKED_CAST")
    val reference = WeakReference(extraData as T)
}
