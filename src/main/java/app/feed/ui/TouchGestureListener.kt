/*
 * Turns raw touch events into taps, double taps, swipes and releases for the presenter's action
 * manager, keeping all progress in a shared TouchState. A press records the start point and
 * schedules a long press. A move past 30 px cancels the long press and locks one swipe direction.
 * A release reports a tap or double tap if no gesture was locked, and otherwise a final swipe-down
 * or a release, then resets the press. lastGesture carries the previous release's gesture into the
 * next one, which is how a second tap becomes a double tap.
 */
package app.feed.ui

import android.util.Log
import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt
import peltedor.gesture.LongPressRunnable
import peltedor.gesture.TapRunnable
import peltedor.gesture.TouchState

class TouchGestureListener(private val manager: PeltedorPresenter):Function1<MotionEvent?, Unit>{
    override fun invoke(p1: MotionEvent?) {
        val actionManager = manager.actionManager
        val binding = manager.binding
        val touchStateViewObserver = actionManager.touchStateViewObserver

        // The container size is read but not used by the gesture handling
        val measuredWidth  =  binding.container.width
        val measuredHeight = binding.container.height

        // Returns before logging or handling anything while no touch state is set, so events are
        // dropped until one is attached.
        var touchState: TouchState = touchStateViewObserver ?: return

        Log.d("TAG", "onTouchEvent: ${p1?.action?.toString()}")

        // A null event is logged as null and otherwise ignored.
        if (p1 == null) return

        // Uses raw screen coordinates, so the swipe math does not depend on the container's
        // position.
        val touchPoint = Pair(
            p1.rawX,
            p1.rawY
        )

        // Compares the full action value, so pointer events from extra fingers match no branch and
        // are ignored.
        when (p1.action) {
            MotionEvent.ACTION_DOWN -> {
                touchState.pressPoint = Pair(
                    p1.rawX,
                    p1.rawY
                )

                // If the finger is not lifted within 200 ms and stays within 30 px,
                // LongPressRunnable runs with the same touch state.
                touchState.longPressHandler.postDelayed(
                    LongPressRunnable(
                        touchState
                    ), 200
                )
            }
            MotionEvent.ACTION_UP -> {
                // Cancels a pending long press on every release, even when no press point was
                // recorded.
                touchState.longPressHandler.removeCallbacksAndMessages(null)

                // A release without a press point, such as one after a cancel, does nothing
                // further.
                touchState.pressPoint?.let { pressPoint ->
                    if (touchState.gesture == null) {
                        // Restarts the 350 ms tap timer, so only the latest tap's TapRunnable
                        // stays pending.
                        touchState.tapHandler.removeCallbacksAndMessages(null)
                        touchState.tapHandler.postDelayed(
                            TapRunnable(
                                touchState
                            ),
                            350
                        )

                        val lG = touchState.lastGesture

                        // A tap counts as a double tap when the previous release ended as Click or
                        // DoubleClick, so a third quick tap is another double tap. onTap is not
                        // called for it.
                        touchState.gesture = if (lG == TouchState.GestureType.Click || lG == TouchState.GestureType.DoubleClick) {
                            touchState.onDoubleTap?.invoke(pressPoint)

                            TouchState.GestureType.DoubleClick
                        } else {
                            touchState.onTap?.invoke(pressPoint)

                            TouchState.GestureType.Click
                        }
                    } else {
                        // A swipe-down's end is reported with a NaN distance; any other locked
                        // gesture triggers only onRelease.
                        if (touchState.gesture == TouchState.GestureType.SwipeDown) {
                            touchState.onSwipe?.invoke(
                                TouchState.GestureType.SwipeDown,
                                pressPoint,
                                touchPoint,
                                Float.NaN
                            )
                        } else {
                            touchState.onRelease?.invoke()
                        }
                    }

                    // Saved before clearing, so the next release can tell whether this one was a
                    // tap.
                    touchState.lastGesture =
                        touchState.gesture
                    touchState.gesture = null
                    touchState.pressPoint =null
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // A move with no recorded press, such as one after a cancel, becomes the new
                // start, which gives a distance of 0 for this event.
                if (touchState.pressPoint == null) {
                    touchState.pressPoint =Pair(
                        p1.rawX,
                        p1.rawY
                    )
                }
                touchState.pressPoint?.let { pressPoint ->
                    //action movein coordinateleri
                    val pX = pressPoint.first.toFloat()
                    val pY = pressPoint.second.toFloat()

                    // Straight-line distance in pixels; for example, moving 30 right and 40 down
                    // gives 50.
                    val distance = sqrt(
                        (p1.rawX - pX).pow(2) + (p1.rawY - pY).pow(2)
                    )

                    // Checked before classification, so the move that locks SwipeDown reports only
                    // once. After that, every move below the start point reports progress, while
                    // moves above it report nothing but keep the lock.
                    if (touchState.gesture == TouchState.GestureType.SwipeDown && p1.rawY > pY) {
                        touchState.onSwipe?.invoke(
                            TouchState.GestureType.SwipeDown,
                            pressPoint,
                            touchPoint,
                            distance
                        )
                    }
                    // The direction is chosen once per press. After that, only SwipeDown keeps
                    // reporting from moves, and a finger still within 30 px leaves the long press
                    // pending.
                    if (touchState.gesture == null && distance > 30) {
                        touchState.longPressHandler.removeCallbacksAndMessages(null)

                        // The absolute angle from the positive x axis, from 0 to 180 degrees,
                        // truncated to an int.
                        val angle = abs(
                            Math.toDegrees(
                                atan2(
                                    p1.rawY - pY,
                                    p1.rawX - pX
                                ).toDouble()
                            )
                        ).toInt()

                        // Example: dx 40 and dy 10 give about 14 degrees, which is horizontal, so
                        // SwipeRight. dx -10 and dy 40 give about 104, which is vertical, so
                        // SwipeDown. An angle of 45.9 truncates to 45 and counts as horizontal.
                        if (angle in 0..45 || angle in 135..180) {
                            if (p1.rawX > pX) {
                                touchState.gesture =
                                    TouchState.GestureType.SwipeRight
                                touchState.onSwipe?.invoke(
                                    TouchState.GestureType.SwipeRight,
                                    pressPoint,
                                    touchPoint,
                                    distance
                                )
                            } else if (p1.rawX < pX) {
                                touchState.gesture =
                                    TouchState.GestureType.SwipeLeft
                                touchState.onSwipe?.invoke(
                                    TouchState.GestureType.SwipeLeft,
                                    pressPoint,
                                    touchPoint,
                                    distance
                                )
                            }
                        } else {
                            if (p1.rawY > pY) {
                                touchState.gesture =
                                    TouchState.GestureType.SwipeDown
                                touchState.onSwipe?.invoke(
                                    TouchState.GestureType.SwipeDown,
                                    pressPoint,
                                    touchPoint,
                                    distance
                                )
                            } else if (p1.rawY < pY) {
                                touchState.gesture =
                                    TouchState.GestureType.SwipeUp
                                touchState.onSwipe?.invoke(
                                    TouchState.GestureType.SwipeUp,
                                    pressPoint,
                                    touchPoint,
                                    distance
                                )
                            }
                        }
                    }
                }
            }
            // Unlike a release, a cancel reports onRelease whatever the state, and it leaves
            // lastGesture and any pending tap timer untouched.
            MotionEvent.ACTION_CANCEL -> {
                touchState.onRelease?.invoke()
                touchState.longPressHandler.removeCallbacksAndMessages(null)
                touchState.gesture = null
                touchState.pressPoint = null
            }
        }
    }

}
