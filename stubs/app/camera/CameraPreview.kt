// Stand-in for the device camera: CameraX's preview and image analysis are not served, and a
// camera is a device. The preview is a plain dark area; each frame that a run or a test hands to
// CameraFrames.feed goes to the analyser of every preview on screen, as the camera's frames would.
// No frame comes otherwise.
package app.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** One camera frame: its luminance (Y) plane, a byte a pixel, row by row. */
class CameraFrame(val width: Int, val height: Int, val luminance: ByteArray)

object CameraFrames {
    private val frames = MutableSharedFlow<CameraFrame>(extraBufferCapacity = 8)
    val stream: SharedFlow<CameraFrame> = frames

    /** Hands a frame to the previews on screen; dropped when none is showing. */
    fun feed(frame: CameraFrame) {
        frames.tryEmit(frame)
    }
}

/** The camera's preview; [onFrame] analyses each frame while the preview is on screen. */
@Composable
fun CameraPreview(modifier: Modifier, onFrame: (CameraFrame) -> Unit) {
    val analyse = rememberUpdatedState(onFrame)
    Box(modifier.background(Color.Black).testTag("camera_preview"))
    LaunchedEffect(Unit) { CameraFrames.stream.collect { analyse.value(it) } }
}
