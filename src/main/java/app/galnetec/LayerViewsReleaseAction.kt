/*
 * Calls release on each layer in the map; the keys are ignored.
 */
package app.galnetec

import peltedor.ui.BaseQuizLayer

object LayerViewsReleaseAction : (Map<String, BaseQuizLayer>) -> Unit {
    override fun invoke(views: Map<String, BaseQuizLayer>) = views.values.forEach(BaseQuizLayer::release)
}
