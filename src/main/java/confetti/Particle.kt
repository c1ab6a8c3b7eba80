/*
 * Holds one confetti particle's physics and draw state, which KonfettiView.onDraw updates each
 * frame. The init block converts the dp size to pixels and picks a random spin.
 */
package confetti

import android.content.res.Resources
import android.graphics.Paint
import confetti2.Shape
import confetti2.Size2
import confetti2.Vector2
import kotlin.random.Random

/**
 * Simulatable particle to be used with the [ParticleSystem]
 */
class Particle(
    val position: Vector2,
    color: Int,
    size: Size2,
    val shape: Shape,
    var timeToLive: Long,
    val fadeOut: Boolean,
    val velocity: Vector2,
    val acceleration: Vector2,
    rotate: Boolean,
    val accelerating: Boolean
) {
    val mass: Float
    val sizePx: Float
    val paint: Paint
    var rotation = 0f
    var wobble: Float
    val speedFactor = 60f
    var alpha = 255
    var rotationSpeed = 0f

    init {
        mass = size.mass
        sizePx = size.sizeInDp * Resources.getSystem().displayMetrics.density
        // rotationSpeed is drawn from [min, 4 * min) with min = 0.29 * density, so density 2 gives
        // 0.58 to 2.32. It stays 0 when rotate is false.
        val minRotationSpeed = Resources.getSystem().displayMetrics.density * 0.29f
        val rotationDiff = minRotationSpeed * 3
        if (rotate) {
            rotationSpeed = Random.nextFloat() * rotationDiff + minRotationSpeed
        }
        wobble = sizePx
        paint = Paint()
        paint.color = color
    }
}
