/*
 * Callback that stops playback and timers on the given manager once the first value reaches a
 * threshold, then reports the selected item.
 */
package peltedor.view

class ExpiryCheck(
    private val expiresAt: Long?,
    private val timer: GroupSelectionManager
) : Function2<Long, Long, Unit> {

    override fun invoke(remaining: Long, total: Long) {
        val endTime = expiresAt ?: total
        // The threshold is the smaller of expiresAt and total; 5000 and 8000 give 5000.
        if (remaining >= endTime.coerceAtMost(total)) {
            timer.player?.stop()
            timer.cancelPendingTimer()
            timer.timer?.cancel()
            timer.timer = null
            timer.onItemChanged?.invoke(timer.selectedItem)
        }
    }
}
