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
     * The only mutable property; it starts false and can be set after construction.
     */
    var isConsumed: Boolean = false

    override fun toString(): String {
        // The id and both positions go through format helpers instead of being printed as raw Long
        // numbers.
        return "IndirectPointerInputChange(id=${pointerid.PointerIdFormat.format(id)}, uptimeMillis=${uptimeMillis}, " +
            "position=${geometry.PositionFormat.format(position)}, pressed=$pressed, pressure=$pressure, " +
            "previousUptimeMillis=$previousUptimeMillis, " +
            "previousPosition=${geometry.PositionFormat.format(previousPosition)}, " +
            "previousPressed=$previousPressed, isConsumed=$isConsumed)"
    }
}
