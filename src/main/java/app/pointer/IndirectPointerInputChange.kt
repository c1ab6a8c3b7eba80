/*
 * Snapshot of one pointer change: current and previous time, packed position and pressed state,
 * plus a consumed flag.
 */
package app.pointer

class IndirectPointerInputChange(
    val id: Long,
    val uptimeMillis: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    val previousUptimeMillis: Long,
    val previousPosition: Long,
    val previousPressed: Boolean
) {
    /**
     * The only mutable field, so it can change after construction.
     */
    var isConsumed: Boolean = false

    /**
     * Wraps the packed Long id and positions in PointerId and Offset so they print readably.
     */
    override fun toString(): String {
        return "IndirectPointerInputChange(id=${androidx.compose.ui.input.pointer.PointerId(id)}, uptimeMillis=${uptimeMillis}, " +
            "position=${androidx.compose.ui.geometry.Offset(position)}, pressed=$pressed, pressure=$pressure, " +
            "previousUptimeMillis=$previousUptimeMillis, " +
            "previousPosition=${androidx.compose.ui.geometry.Offset(previousPosition)}, " +
            "previousPressed=$previousPressed, isConsumed=$isConsumed)"
    }
}
