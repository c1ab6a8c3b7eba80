/*
 * Accepts a String for kind 0 or a FragmentContainerView for any other kind and does nothing with
 * it; the cast only makes an argument of the wrong type throw.
 */
package app.search.ui

import androidx.fragment.app.FragmentContainerView

/**
 * No-op callbacks.
 */
class NoOpConsumer(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { // String callback
                (p1 as String)
                // No-op
            }
            else -> { // FragmentContainerView
                (p1 as FragmentContainerView)
                // No-op
            }
        }
    }
}
