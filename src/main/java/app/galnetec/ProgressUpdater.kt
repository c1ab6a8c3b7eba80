/*
 * Holds one time in milliseconds and passes it to updateProgress on every BaseQuizLayer in a map's
 * values, ignoring keys.
 */
package app.galnetec

import kotlin.jvm.internal.Lambda
import peltedor.ui.BaseQuizLayer

class ProgressUpdater(
    private val timeMillis: Long
) : Lambda<Unit>(1), Function1<Map<*, BaseQuizLayer>, Unit> {

    override fun invoke(layers: Map<*, BaseQuizLayer>) {
        layers.values.forEach { layer ->
            layer.updateProgress(timeMillis)
        }
    }
}
