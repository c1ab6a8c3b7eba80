/*
 * Clears every value of a map as a layer view; a value of another type throws ClassCastException.
 */
package peltedor.ui

internal class LayerMapValueClearer private constructor() : (Map<*, *>) -> Unit {

    override fun invoke(map: Map<*, *>) {
        for (item in map.values) {
            (item as LayerView).clear()
        }
    }

    companion object {
        val clearAll = LayerMapValueClearer()
    }
}
