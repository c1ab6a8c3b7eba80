/*
 * Reports whether the feed view is at least partly on screen. It first rejects views that are
 * hidden, fully transparent or detached, then intersects the view's global visible rectangle with
 * the display bounds.
 */
package com.fentavio.peltedor.verticalfeed.core

import android.content.Context
import android.graphics.Rect
import android.view.View

/** @suppress */
internal class VisibleRectProvider(
    private val context: Context,
    private val view: STRVerticalFeedView
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        if (view.visibility != View.VISIBLE ||
            view.alpha == 0f ||
            view.parent == null
        ) {
            return false
        }

        val scrollBounds = Rect()
        view.getGlobalVisibleRect(scrollBounds)

        val metrics = context.resources.displayMetrics
        // The display rect starts at 0,0. For example, a view rect from y -500 to -100 on a
        // 1080x2400 display has no overlap, so the result is false.
        val windowBounds = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)

        // Compare the visible part of the view with the display bounds
        return scrollBounds.intersect(windowBounds)
    }
}
