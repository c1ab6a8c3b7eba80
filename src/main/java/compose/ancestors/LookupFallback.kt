/*
 * Lazily supplies layout bounds: the caller's provider result if it is non-null, otherwise a rect
 * at Offset.Zero with the coordinator's size while its tail is attached, and null otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package compose.ancestors

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.toSize

class LookupFallback(
    private val fallbackProvider: Function0<Rect?>?,
    private val node: NodeCoordinator,
): Function0<Rect?> {
    override fun invoke(): Rect? {
        return fallbackProvider?.invoke()
            ?: node
                .takeIf { it.tail.isAttached }
                ?.let { Rect(Offset.Zero, it.size.toSize()) }
    }
}
