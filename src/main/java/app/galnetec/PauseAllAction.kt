/*
 * INSTANCE is a shared callback that calls pause on every BaseQuizLayer among a map's values; keys
 * are ignored and an empty map does nothing.
 */
package app.galnetec

import kotlin.jvm.internal.Lambda
import peltedor.ui.BaseQuizLayer

class PauseAllAction(arity: Int) : Lambda<Unit>(arity), Function1<Map<*, BaseQuizLayer>, Unit> {
    companion object {
        @JvmField
        val INSTANCE = PauseAllAction(1)
    }

    override fun invoke(layers: Map<*, BaseQuizLayer>) {
        layers.values.forEach { layer ->
            layer.pause()
        }
    }
}
