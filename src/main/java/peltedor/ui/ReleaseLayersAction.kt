package peltedor.ui

/**
 * Callback that releases every layer in a map.
 */
class ReleaseLayersAction private constructor() : (Map<String, LayerItem>) -> Unit {
    /**
     * Stateless, so the single shared instance serves every caller.
     */
    override fun invoke(layerMap: Map<String, LayerItem>) {
        for (layerItem in layerMap.values) {
            layerItem.release()
        }
    }

    companion object {
        val INSTANCE: ReleaseLayersAction = ReleaseLayersAction()
    }
}
