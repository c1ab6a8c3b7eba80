/*
 * Bundles one confetti system's settings: a random source, emitter dimensions, colors (default
 * red), shapes (default rectangle) and size config.
 */
package confetti

import android.graphics.Color
import app.accordion.AccordionRenderSystem
import confetti2.ConfettiConfig
import confetti2.Shape
import model.random.Dimensions
import model.random.RandomHolder
import java.util.Random

/**
 * This class keeps all colors, currently active particles and so on.
 */
class ParticleSystem(private val konfettiView: KonfettiView) {

    /**
     * Must be assigned before KonfettiView draws this system, because onDraw reads it first.
     */
    lateinit var renderSystem: AccordionRenderSystem

    val emitter = Dimensions()

    val random = RandomHolder(Random())

    var colors = intArrayOf(Color.RED)

    var shapes = arrayOf<Shape>(Shape.RectShape)

    val sizeGenerator = ConfettiConfig()
}
