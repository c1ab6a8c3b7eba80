/*
 * Turns horizontal swipe progress into a dismiss gesture for the reels container. Past a distance
 * threshold, the visible story view shrinks away and the container is told it was dismissed.
 * Otherwise, every child is reset and horizontal scrolling is marked inactive.
 */
package app.galnetec

import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.view.forEach
import app.util.AnimationAdapter
import com.fentavio.peltedor.verticalfeed.layer.ReelsLayerContainerRecyclerView
import ui.tracking.ChildViewUtils
import ui.tracking.LayerGestureDetector

class SwipeDismissTouchListener(
    private val layer: ReelsLayerContainerRecyclerView,
) : LayerGestureDetector.GestureListener {
    override fun onSwipeProgress(initialX: Float, currentEvent: MotionEvent) {
        // Only the first child is animated. If it is not a PeltedorLayerView, the method returns
        // without resetting anything.
        val currentStoryView = layer.getChildAt(0) as? PeltedorLayerView ?: return
        // The threshold is 35% of the measured width, so in a 1000 px container the finger must be
        // more than 350 px right of where it started. A leftward move gives a negative delta and
        // never passes.
        if ((currentEvent.rawX - initialX) > (layer.measuredWidth * 0.35f)) {
            val currentIndex = layer.peltedorCurrentIndex
            val finalIndex = layer.stories.size - 1
            // On the last story the view shrinks toward the left edge (x 0). On any other story it
            // shrinks toward the right edge (x equal to width).
            val pivotX = if (currentIndex == finalIndex) {
                0f
            } else {
                layer.width.toFloat()
            }
            val pivotY = (layer.height / 2).toFloat()
            ScaleAnimation(
                1f,
                0f,
                1f,
                0f,
                Animation.ABSOLUTE,
                pivotX,
                Animation.ABSOLUTE,
                pivotY
            ).apply {
                // onDismissed runs only after the 200 ms shrink ends, not when it starts.
                setAnimationListener(object: AnimationAdapter() {
                    override fun onAnimationEnd(animation: Animation?) {
                        layer.onDismissed()
                    }
                })
                duration = 200
                currentStoryView.startAnimation(this)
            }
        } else {
            layer.forEach {
                ChildViewUtils.reset(it)
            }
            layer.horizontalScrollActive = false
        }
    }
}
