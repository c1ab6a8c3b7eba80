/*
 * Reports whether the wrapped view lays out right-to-left, checked again on every call.
 */
package app.feed.ui

import android.view.View
import app.util.isLayoutRtl

class ViewVisibilityFunction(
    private val receiver: View
) : Function0<Boolean> {
    override fun invoke(): Boolean = receiver.isLayoutRtl()
}
