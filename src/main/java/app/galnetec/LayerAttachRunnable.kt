/*
 * Adds a quiz layer to the host view, fits it into a 16:9 portrait safe frame sized from the
 * host's measured bounds, and plays it if the host is running. For ad groups it then passes the
 * host's call-to-action child to every layer container. The frame math reads measuredWidth and
 * measuredHeight, so it needs a host that has already been measured.
 */
package app.galnetec

import androidx.core.view.children
import com.fentavio.peltedor.StoryGroupType
import peltedor.ui.BaseQuizLayer
import peltedor.ui.CallToActionView
import peltedor.ui.LayerContainerView
import peltedor.ui.SafeFrame

class LayerAttachRunnable(
    private val peltedorView: PeltedorLayerView,
    private val layer: BaseQuizLayer,
) : Runnable {
    override fun run() {
        peltedorView.addView(layer)

        val measuredWidth = peltedorView.measuredWidth.toFloat()
        val measuredHeight = peltedorView.measuredHeight.toFloat()

        // Largest 16:9 portrait frame that fits inside the measured bounds
        val ratio = measuredHeight / measuredWidth
        // Tall bounds keep the full width; wide bounds keep the full height. For 1000x2000, ratio
        // 2 gives 1000x1777.8. For 1200x1600, ratio 1.33 gives 900x1600. A zero-sized host gives a
        // 0x0 frame.
        val safeWidth = if (ratio >= 1.7777778f) measuredWidth else measuredHeight / 1.7777778f
        val safeHeight = if (ratio >= 1.7777778f) measuredWidth * 1.7777778f else measuredHeight

        val translationX = 0f
        val translationY = 0f

        layer.safeFrame = SafeFrame(Pair(safeWidth, safeHeight), Pair(translationX, translationY))

        // Playback needs both an unpaused host and a set animationCallback.
        if (peltedorView.isPaused.not() && peltedorView.animationCallback != null) {
            layer.play()
        }

        // Ad groups hand their call-to-action view to every layer container
        if (peltedorView.group?.type == StoryGroupType.Ad) {
            // When no call-to-action child exists, run returns here, after the layer has already
            // been added and possibly played.
            val callToActionView = peltedorView.children.find { it is CallToActionView }
                ?: return
            val map = mapOf("cta" to callToActionView)
            peltedorView.children.forEach { if (it is LayerContainerView) it.setLayers(map) }
        }
    }
}
