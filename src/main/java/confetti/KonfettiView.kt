/*
 * Animates confetti: each onDraw measures the time since the previous frame, then moves, spins and
 * fades every particle of every system in activeSystems by that time. It draws the visible
 * particles and removes dead particles and finished systems. FrameClock keeps the last frame time
 * between calls, with -1 meaning no frame yet. While systems remain, the view calls invalidate()
 * to get another frame; once the list is empty, it resets the clock.
 */
package confetti

import android.content.Context
import android.graphics.Canvas
import android.view.View
import listener.ParticleSystemUpdateListener
import kotlin.math.abs

/**
 * The view to render the particle system on.
 */
class KonfettiView(context: Context) : View(context) {

    val activeSystems: MutableList<ParticleSystem> = mutableListOf()

    // The listener is not kept, so no updates are reported.
    var onParticleSystemUpdateListener: ParticleSystemUpdateListener?
        get() = null
        set(value) {}

    private val frameClock = FrameClock().apply { lastTickNanos = -1 }

    /**
     * This method is the core code of confetti
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val clock = frameClock
        if (clock.lastTickNanos == -1L) {
            // After a reset, this makes the first frame see a zero delta.
            clock.lastTickNanos = System.nanoTime()
        }
        val now = System.nanoTime()
        val frameDeltaNanos = now - clock.lastTickNanos
        // The delta is truncated to whole milliseconds first: a 16.7 ms frame gives frameDelta
        // 0.016 s.
        val frameDeltaMillis = frameDeltaNanos / 1_000_000
        clock.lastTickNanos = now
        val frameDelta = frameDeltaMillis / 1_000f
        // Both loops run backwards, so removeAt on the current index leaves the indices still to
        // visit unchanged.
        for (i in activeSystems.indices.reversed()) {
            val system = activeSystems[i]
            val renderSystem = system.renderSystem
            val particles = renderSystem.particles
            val state = renderSystem.renderState
            if (!state.hasRun) {
                state.hasRun = true
                // Once per system, its render state's action is invoked 120 times.
                repeat(120) { state.action?.invoke() }
            }
            val force = renderSystem.force
            for (j in particles.indices.reversed()) {
                val p = particles[j]
                val paint = p.paint
                val accel = p.acceleration
                val velocity = p.velocity
                val speed = p.speedFactor
                val pos = p.position
                val size = p.sizePx
                val fx = force.x
                val fy = force.y
                velocity.x += fx / p.mass
                velocity.y += fy / p.mass
                if (p.accelerating) {
                    accel.x = accel.x + velocity.x
                    accel.y = accel.y + velocity.y
                }
                // Position advances by accel, not velocity, times seconds times speedFactor: at
                // 0.016 s and a speedFactor of 60, each unit of accel moves 0.96.
                pos.x += accel.x * (frameDelta * speed)
                pos.y += accel.y * (frameDelta * speed)
                if (p.timeToLive > 0) {
                    p.timeToLive -= (frameDelta * 1000).toLong()
                } else if (p.fadeOut) {
                    // After timeToLive runs out, fadeOut particles lose a truncated 5 * frameDelta
                    // * speed of alpha per frame, so 4.8 subtracts 4. Other particles drop to
                    // alpha 0 and are removed below.
                    val fadeStep = 5 * frameDelta * speed
                    p.alpha = if (p.alpha - fadeStep < 0) 0 else p.alpha - fadeStep.toInt()
                } else {
                    p.alpha = 0
                }
                p.rotation += p.rotationSpeed * frameDelta * speed
                if (p.rotation >= 360) {
                    p.rotation = 0f
                }
                p.wobble -= p.rotationSpeed * frameDelta * speed
                if (p.wobble < 0) {
                    p.wobble = size
                }
                // Particles below the bottom edge get timeToLive 0 and fade or vanish from the
                // next frame on. Particles off the left, right or top stay alive but are not
                // drawn.
                if (pos.y > canvas.height) {
                    p.timeToLive = 0L
                } else if (pos.x > canvas.width || pos.x + size < 0 || pos.y + size < 0) {
                } else {
                    paint.alpha = p.alpha
                    // With w = wobble / size, where wobble counts down and wraps back to size, the
                    // x scale is |w - 0.5| * 2. It runs from 1 at either end to 0 at w = 0.5, and
                    // wobbleSize shifts and pivots the squashed shape.
                    val wobbleSize = (abs(p.wobble / size - 0.5f) * 2f) * size / 2
                    val saveCount = canvas.save()
                    canvas.translate(pos.x - wobbleSize, pos.y)
                    canvas.rotate(p.rotation, wobbleSize, size / 2)
                    canvas.scale(abs(p.wobble / size - 0.5f) * 2, 1f)
                    p.shape.draw(canvas, paint, size)
                    canvas.restoreToCount(saveCount)
                }
                if (p.alpha <= 0) {
                    particles.removeAt(j)
                }
            }
            if (renderSystem.renderState.hasRun && renderSystem.particles.size == 0) {
                activeSystems.removeAt(i)
            }
        }
        val activeSize: Int = activeSystems.size
        if (activeSize != 0) { invalidate(); } else { frameClock.lastTickNanos = -1 }
    }

    class FrameClock {
        var lastTickNanos: Long = 0
    }
}
