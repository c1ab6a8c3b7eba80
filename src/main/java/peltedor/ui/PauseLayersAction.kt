package peltedor.ui

/**
 * Callback that pauses every layer in a map.
 */
class PauseLayersAction private constructor() : (Map<String, LayerItem>) -> Unit {
    /**
     * Stateless, so the single shared instance serves every caller.
     */
    override fun invoke(layerMap: Map<String, LayerItem>) {
        for (layerItem in layerMap.values) {
            layerItem.pause()
        }
    }

    companion object {
        val INSTANCE: PauseLayersAction = PauseLayersAction()
    }
}
