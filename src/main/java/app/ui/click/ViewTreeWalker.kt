package app.ui.click

import android.view.View
import android.view.ViewGroup

/**
 * Calls [action] on this view and then, depth-first, on every view below it.
 */
internal fun View.forEachViewInTree(action: (View) -> Unit) {
    // The parent is visited before its children, depth-first.
    action(this)
    if (this is ViewGroup) {
        var index = 0
        while (index < childCount) {
            // childCount is read again on each pass; a null child throws.
            val child = getChildAt(index++) ?: throw IndexOutOfBoundsException()
            child.forEachViewInTree(action)
        }
    }
}
