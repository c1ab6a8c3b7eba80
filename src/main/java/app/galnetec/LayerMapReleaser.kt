/*
 * Calls release on every layer stored as a value in the map. The keys are ignored.
 */
package app.galnetec

import peltedor.ui.BaseQuizLayer

object LayerMapReleaser : (Map<*, BaseQuizLayer>) -> Unit {
    override fun invoke(layers: Map<*, BaseQuizLayer>) {
        for (entry in layers.values) {
entry.release()
        }
    }
}
