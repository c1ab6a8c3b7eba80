package app.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The overlay shown above the store's screens (a sheet or dialog); one at a time.
 */
class OverlayController {
    var overlay by mutableStateOf<(@Composable () -> Unit)?>(null)
        private set

    fun show(content: @Composable () -> Unit) {
        overlay = content
    }

    fun dismiss() {
        overlay = null
    }
}

/** Shows the overlay that [controller] holds, if any. */
@Composable
fun OverlayHost(controller: OverlayController) {
    controller.overlay?.invoke()
}
