/*
 * Pointer-input handler that waits for taps and runs onTap through TapAction; detectTapGestures
 * keeps suspending while the pointer input scope stays active.
 */
package app.alreza

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(private val onTap: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = TapAction(onTap))
    }
}
