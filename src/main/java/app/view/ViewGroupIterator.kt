/*
 * Steps through a ViewGroup's children by index; removal deletes the child last returned.
 */
package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Iterator over a ViewGroup's children
 */
class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        val view = group.getChildAt(index++)
        return view ?: throw java.lang.IndexOutOfBoundsException();
    }

    override fun remove() {
        // Pre-decrement removes the last returned child; the following child shifts into that
        // index.
        group.removeViewAt(--index)
    }
}
