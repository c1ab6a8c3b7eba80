/*
 * Calls releaseBitmap on each layer value in the map and ignores the keys. No entries are removed.
 */
package app.galnetec

import peltedor.ui.BaseQuizLayer

object LayerMapResetter : (Map<*, BaseQuizLayer>) -> Unit {
    override fun invoke(layers: Map<*, BaseQuizLayer>) {
        for (entry in layers.values) {
entry.releaseBitmap()
        }
    }
}
