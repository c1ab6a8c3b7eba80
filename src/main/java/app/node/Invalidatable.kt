package app.node

import y3.Modifier2

/**
 * InvalidationTracker collects a node only when its o is Invalidatable.
 */
interface Invalidatable : Modifier2.Element {

    fun invalidate()
}
