/*
 * Invoked with no arguments, it does one of two jobs chosen by mode. Mode 0 casts its fields and
 * refreshes a layer through PeltedorLayerView.updateLayer with null. Any other mode compares a
 * ScrollTracker's current range values with the positions it stored on the previous call. Only
 * when they differ does it update bounds and state on the owner, and it then stores the current
 * values either way.
 */
package app.galnetec

import kotlin.jvm.internal.Lambda
import scroll.ScrollTracker
import widgets.LayerItemView

class AccessibilityBoundsUpdater(
    private val mode: Int,
    private val target: Any,
    private val view: Any,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> PeltedorLayerView.updateLayer(
                target as PeltedorLayerView,
                view as LayerItemView,
                null
            )

            else -> {
                // Reports scroll changes to accessibility, then remembers the current positions
                val owner = view as androidx.compose.ui.platform.a_2
                val holder = target as ScrollTracker
                val startBounds = holder.startRange
                val endBounds = holder.endRange
                val startPosition = holder.startPosition
                val endPosition = holder.endPosition
                // A missing range or an unset position counts as no movement: a range value of 120
                // against a stored 100 gives 20, while a null position gives 0.
                val deltaX = if (startBounds != null && startPosition != null) {
                    startBounds.value.invoke().toFloat() - startPosition
                } else {
                    0f
                }
                val deltaY = if (endBounds != null && endPosition != null) {
                    endBounds.value.invoke().toFloat() - endPosition
                } else {
                    0f
                }
                // So the first call, with no positions stored yet, reports nothing and only
                // records the baseline.
                if (deltaX != 0f || deltaY != 0f) {
                    val containerId = owner.A(holder.nodeId)
                    // A lookup that finds no entry skips its step, and an IllegalStateException
                    // raised while setting bounds is swallowed so the later steps still run.
                    owner.s().get(owner.l)?.let { wrapper ->
                        try {
                            owner.n?.nodeInfo?.setBoundsInScreen(owner.k(wrapper))
                        } catch (_: IllegalStateException) {
                        }
                    }
                    owner.s().get(owner.m)?.let { wrapper ->
                        try {
                            owner.o?.nodeInfo?.setBoundsInScreen(owner.k(wrapper))
                        } catch (_: IllegalStateException) {
                        }
                    }
                    owner.d.invalidate()
                    owner.s().get(containerId)?.semanticsNode?.c?.let {
                        startBounds?.let { rect -> owner.q.set(containerId, rect) }
                        endBounds?.let { rect -> owner.r.set(containerId, rect) }
                        owner.w(it)
                    }
                }
                // Runs whether or not anything moved, so the next call measures change from these
                // values.
                startBounds?.let { holder.startPosition = it.value.invoke().toFloat() }
                endBounds?.let { holder.endPosition = it.value.invoke().toFloat() }
            }
        }
    }
}
