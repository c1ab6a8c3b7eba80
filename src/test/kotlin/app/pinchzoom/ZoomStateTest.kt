package app.pinchzoom

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The media pager's pinch zoom: scale bounds, zoom about the fingers, and a pan kept within the content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZoomStateTest {

    private val state = ZoomState(maxScale = 3f).apply { contentSize = Size(200f, 100f) }

    @Test
    fun zoomsAboutTheCentroidAndKeepsThePanWithinTheZoomedContent() {
        // Zooming 2x at the top-left quarter keeps that point still: the content moves right and down.
        assertTrue(state.applyGesture(2f, Offset.Zero, Offset(50f, 25f)))
        assertEquals(2f, state.scale)
        assertEquals(Offset(50f, 25f), state.offset)
        // A pan past the edge stops at half the zoomed overflow: 200 * (2 - 1) / 2 = 100.
        state.applyGesture(1f, Offset(500f, -500f), Offset.Zero)
        assertEquals(Offset(100f, -50f), state.offset)
        // At the edge a further pan moves nothing, so the drag can go to the pager.
        assertFalse(state.applyGesture(1f, Offset(10f, 0f), Offset.Zero))
    }

    @Test
    fun scaleStaysBetweenOneAndTheMaximum() {
        state.applyGesture(10f, Offset.Zero, Offset(100f, 50f))
        assertEquals(3f, state.scale)
        state.applyGesture(0.01f, Offset.Zero, Offset(100f, 50f))
        assertEquals(1f, state.scale)
        assertEquals(Offset.Zero, state.offset)
        // Unzoomed content doesn't pan.
        assertFalse(state.applyGesture(1f, Offset(30f, 0f), Offset.Zero))
    }
}
