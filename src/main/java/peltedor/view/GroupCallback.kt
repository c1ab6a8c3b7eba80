/*
 * Runs one of two completion actions chosen by classId. For 0 it stops the manager's player,
 * cancels its pending check and its countdown, clears the timer, and then reports the current
 * selection through onItemChanged. For any other value it marks the layer view as LoadFailed and
 * fires onLayerLoadFail.
 */
package peltedor.view

import app.galnetec.PeltedorLayerView

/**
 * classId 0 requires a GroupSelectionManager target, and any other value requires a
 * PeltedorLayerView. A mismatch throws ClassCastException.
 */
internal class GroupCallback(
    private val target: Any,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                val owner = target as GroupSelectionManager
                owner.player?.stop()
                owner.cancelPendingTimer()
                owner.timer?.cancel()
                owner.timer = null
                owner.onItemChanged?.invoke(owner.selectedItem)
            }
            else -> {
                val owner = target as PeltedorLayerView
                owner.currentState = PeltedorLayerView.State.LoadFailed
                owner.onLayerLoadFail?.invoke()
            }
        }
    }
}
