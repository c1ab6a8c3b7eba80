/*
 * On run, finds the anchor view's center in global coordinates and fills in a particle system
 * built for the owner's konfetti view. It then adds the system to that view's list, redraws the
 * view and stores the system on the owner.
 */
package peltedor.ui

import android.graphics.Color
import android.graphics.Rect
import textstyle.PresetColor

// Starts a confetti burst from the center of the anchor view.
class ConfettiStartTask(private val owner: ConfettiLayer) : Runnable {
    override fun run() {
        val bounds = Rect()
        owner.anchorView.getGlobalVisibleRect(bounds)

        // Integer division picks the center pixel: left 100 and width 51 give 125.
        val collectButtonCenterX = bounds.left + (bounds.width() / 2)
        val collectButtonCenterY = bounds.top + (bounds.height() / 2)

        val particleSystem = bi.c_2(owner.konfettiView)
        particleSystem.d = arrayListOf(
            PresetColor.COLOR_F26645,
            PresetColor.COLOR_FFC75C,
            PresetColor.COLOR_7AC7A3,
            PresetColor.COLOR_4DC2D9,
            PresetColor.COLOR_94638C
        ).map { Color.parseColor(it.hex) }.toIntArray()

        val velocity = particleSystem.c
        // 0° to 359° converted to radians, a near-full circle.
        velocity.b = Math.toRadians(0.0)
        velocity.c = Math.toRadians(359.0)
        velocity.d = 4f
        velocity.e = 7f

        val config = particleSystem.f
        config.a = true
        config.b = 2000L

        // filterNotNull drops null entries so the typed arrays hold only values.
        particleSystem.e = arrayOf(ei.b_2.b_3.a, ei.b_2.a_2.a).filterNotNull().toTypedArray()
        val sizes = arrayOf(ei.c_2(10, 5f), ei.c_2(12, 6f)).filterNotNull().toTypedArray()

        val location = particleSystem.b
        location.a = collectButtonCenterX.toFloat()
        location.b = collectButtonCenterY.toFloat()

        val emitter = ci.a_2()
        emitter.b = false
        particleSystem.g = ci.b_2(
            location,
            particleSystem.c,
            sizes,
            particleSystem.e,
            particleSystem.d,
            particleSystem.f,
            emitter
        )

        val konfettiView = particleSystem.a
        // invalidate() requests a redraw so the newly added system gets drawn.
        konfettiView.a.add(particleSystem)
        konfettiView.invalidate()

        owner.particleSystem = particleSystem
    }
}
