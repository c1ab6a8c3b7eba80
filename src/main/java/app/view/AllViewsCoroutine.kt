package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Coroutine to iterate all views in a View tree
 */
suspend fun SequenceScope<View>.allViews(view: View) {
    // return this View
    yield(view)

    // then return all descendants of a ViewGroup
    if (view is ViewGroup) {
        // Descendants come depth-first, each parent before its own children.
        yieldAll(ViewTreeIterator(ViewGroupIterator(view)) { child -> (child as? ViewGroup)?.let { ViewGroupIterator(it) } })
    }
}
