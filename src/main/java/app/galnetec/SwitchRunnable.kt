package app.galnetec

import peltedor.codec.Serializer
import peltedor.collections.ListConversions
import peltedor.model.Payload

class SwitchRunnable(
    private val payload: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // kind 0 expects a PeltedorLayerView and any other kind expects a Payload, so a mismatched
        // payload throws ClassCastException.
        return when (kind) {
        0 -> {
            val v = payload as PeltedorLayerView
            v.refresh()
        }
        else -> {
            val source = payload as Payload
            // A disabled payload returns an empty list without decoding its items.
            if (source.enabled) {
                ListConversions.toList(Serializer.decode(source.items))
            } else emptyList()
        }
        }
    }
}
