/*
 * Detects pan-and-zoom with an optional double tap from raw pointer events, and adds helpers that
 * append JSON entries to a list. detectDrag reads events through awaitUnconsumedEvent, so
 * detection ends as soon as another handler consumed a change. If no first event arrives within
 * the long-press timeout, consumeAll swallows the rest of the gesture. The double-tap path uses
 * awaitTouchSlop to tell a quick release from a drag.
 */
package app.gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import com.lansano.otpublishers.headless.UI.extensions.m_2
import json.JsonEntry
import org.json.JSONObject
import app.pinchzoom.TouchSlopState

suspend fun AwaitPointerEventScope.detectDrag(
    canTransform: (pan: Offset, zoom: Float) -> Boolean,
    onTransform: (centroid: Offset, pan: Offset, zoom: Float, uptimeMillis: Long) -> Unit,
    onDoubleTap: ((Offset) -> Unit)?
) {
    val firstEvent = try {
        withTimeout(viewConfiguration.longPressTimeoutMillis) { awaitUnconsumedEvent() }
    } catch (e: PointerEventTimeoutCancellationException) {
        consumeAll()
        return
    }
    var event: PointerEvent = firstEvent ?: return
    var tracked = false
    while (hasDownPointer(event)) {
        val changes = event.changes

        // Zoom and pan since the previous event
        val currentSize = m_2.c(event, true)
        val previousSize = m_2.c(event, false)
        // Ratio of current to previous value, falling back to 1 when either is zero so nothing
        // divides by zero; e.g. 150 over 100 gives 1.5.
        val zoom = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize
        val centroid = m_2.b(event, true)
        val pan = if (centroid == Offset.Unspecified) Offset.Zero else centroid - m_2.b(event, false)

        if (zoom != 1f || pan != Offset.Zero) {
            val currentCentroid = m_2.b(event, true)
            val uptime = changes[0].uptimeMillis
            // Moved changes are consumed only when canTransform accepts, so rejected movement
            // stays visible to other detectors.
            if (canTransform(pan, zoom)) {
                onTransform(currentCentroid, pan, zoom, uptime)
                changes.forEach {
                    if (it.positionChange() != Offset.Zero) {
                        it.consume()
                    }
                }
            }
        }

        // Several pointers were down before and only one is left now
        val lastPointerLifted = changes.count { it.previousPressed } > 1 && changes.count { it.pressed } == 1
        // Set on every pass through the loop, so the double-tap path below runs only when the
        // first event had no pointer down.
        tracked = true
        if (lastPointerLifted) break
        event = awaitUnconsumedEvent() ?: return
    }
    if (tracked) return

    val firstUp = event.changes[0]
    if (onDoubleTap == null) return
    // Waits at most the double-tap timeout; on timeout the function returns without a tap.
    val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
        var down: PointerInputChange
        do {
            down = awaitFirstDown()
        } while (down.uptimeMillis < firstUp.uptimeMillis)
        down
    } ?: return
    secondDown.consume()
    // Null means another detector consumed the events.
    val upEvent = awaitTouchSlop() ?: return
    // A pointer still down here means the second press moved past the slop, which is not a tap.
    if (!hasDownPointer(upEvent)) {
        // A double tap only counts when the second press is released quickly
        val up = upEvent.changes[0]
        // E.g. second down at 1000 ms and up at 1300 ms with a 400 ms timeout gives 300 < 400, so
        // onDoubleTap fires.
        if (up.uptimeMillis - secondDown.uptimeMillis < viewConfiguration.longPressTimeoutMillis) {
            onDoubleTap(up.position)
        }
    }
}

fun MutableList<JsonEntry>.putValue(key: String, value: Any?) {
    // Null is stored as JSONObject.NULL, so the key is still present.
    add(JsonEntry(key, value ?: JSONObject.NULL))
}

fun MutableList<JsonEntry>.putIfNotNull(key: String, value: Any?) {
    // Unlike putValue, a null value adds no entry at all.
    if (value != null) {
        putValue(key, value)
    }
}

/**
 * Awaits the next main-pass event, or returns null if any of its changes is already consumed.
 */
suspend fun AwaitPointerEventScope.awaitUnconsumedEvent(): PointerEvent? {
    val event = awaitPointerEvent(PointerEventPass.Main)
    if (event.changes.any { it.isConsumed }) return null
    return event
}

/**
 * Awaits an event in which all pointers are up or the pointers moved past the touch slop.
 * Returns null if another detector consumed the events first.
 */
suspend fun AwaitPointerEventScope.awaitTouchSlop(): PointerEvent? {
    val slopState = TouchSlopState(viewConfiguration.touchSlop)
    var event = awaitPointerEvent(PointerEventPass.Main)
    while (true) {
        if (event.changes.any { it.isConsumed }) return null
        if (event.changes.none { it.pressed }) return event

        val pastSlop = if (slopState.passed) {
            true
        } else {
            // With several pointers, the slop counts as passed at once.
            if (event.changes.size > 1) {
                slopState.passed = true
            } else {
                val centroid = m_2.b(event, true)
                val pan = if (centroid == Offset.Unspecified) Offset.Zero else centroid - m_2.b(event, false)
                // Pan adds up across events; e.g. (6,0) then (0,8) totals distance 10, past a slop
                // of 8.
                slopState.total = slopState.total + pan
                slopState.passed = slopState.total.getDistance() > slopState.slop
            }
            slopState.passed
        }
        if (pastSlop) return event

        // Checks the Final pass of the same event, so a consumption by another detector during
        // this event is seen before the next one is read.
        val finalEvent = awaitPointerEvent(PointerEventPass.Final)
        if (finalEvent.changes.any { it.isConsumed }) return null
        event = awaitPointerEvent(PointerEventPass.Main)
    }
}

/**
 * Consumes every change until all pointers are up or an event was already consumed.
 */
suspend fun AwaitPointerEventScope.consumeAll() {
    var event = awaitUnconsumedEvent() ?: return
    while (true) {
        // Consumes the release too, so no other detector acts on any part of this gesture.
        event.changes.forEach { it.consume() }
        if (!hasDownPointer(event)) return
        event = awaitUnconsumedEvent() ?: return
    }
}

fun hasDownPointer(event: PointerEvent): Boolean {
    return event.changes.any { it.pressed }
}
