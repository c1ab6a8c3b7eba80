/*
 * Hands the list of Int and Float pairs to onMetadataPartsReady, if that is set.
 */
package app.galnetec

internal class MetadataPartsForwarder(private val layer: PeltedorLayerView) : Function1<List<Pair<Int, Float>>, Unit> {

    override fun invoke(parts: List<Pair<Int, Float>>) {
        layer.onMetadataPartsReady?.invoke(parts)
    }
}
