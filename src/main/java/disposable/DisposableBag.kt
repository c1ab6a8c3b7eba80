/*
 * Collects disposable handles keyed by any object and disposes them together.
 */
package disposable

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap

class DisposableBag : Disposable {
    val disposables = MutableScatterMap<Any, Any>()
    internal var disposed = false
    internal var disposing = false
    internal var active = true

    fun disposeAll() {
        // Each value holds either a single handle or a list of handles.
        disposables.forEachValue {
            // Values of any other type, and list entries that are not DisposableHandle, are
            // skipped without being disposed.
            when (it) {
                is MutableObjectList<*> -> {
                    for (i in 0 until it.size) {
                        (it[i] as? DisposableHandle)?.dispose()
                    }
                }

                is DisposableHandle -> {
                    it.dispose()
                }
            }
        }

        // Clearing empties the bag, so a repeat call disposes nothing.
        disposables.clear()
    }
}
