/*
 * Scrolls a lazy list by a steady amount per frame, about 0.06 px per elapsed millisecond, and
 * adds each step to a shared progress counter.
 */
package app.teaser

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

internal class FrameStepListener(val lastFrameTime: Ref.LongRef, val progress: Ref.FloatRef, val progressState: LazyListState) : (Long) -> Float {
    override fun invoke(frameTimeNanos: Long): Float {
        // Nanoseconds per millisecond
        val frameDuration = 1000000L
        // Integer division drops partial milliseconds: 16,666,667 ns becomes 16 ms, then 0.96 px.
        val elapsed = (frameTimeNanos - lastFrameTime.element) / frameDuration
        lastFrameTime.element = frameTimeNanos
        val progressIncr = elapsed.toFloat() * 6.0E-2f
        progress.element += progressIncr
        return progressState.dispatchRawDelta(progressIncr)
    }
}
