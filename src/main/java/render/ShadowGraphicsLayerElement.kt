/*
 * Describes a layer element made of a shape, a clip flag, two packed colour values and an
 * elevation read from c2.j_2.d. a creates a new v0_2 node around a block that applies these values
 * to a layer scope. b reuses an existing node by giving it a fresh block built from this element's
 * values. equals, hashCode and toString all cover the same five fields.
 */
package render

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import f4.o1_2
import f4.v0_2

import y4.h0_2

class ShadowGraphicsLayerElement(
    @JvmField val shape: Shape,
    @JvmField val clip: Boolean,
    @JvmField val ambientColor: Long,
    @JvmField val spotColor: Long,
) : h0_2<v0_2>() {
    @JvmField
    val elevation: Float = c2.j_2.d

    override fun a(): v0_2 {
        return v0_2(
            { scope: o1_2 ->
                scope.q(scope.l1(elevation))
                scope.p0(shape)
                scope.k(clip)
                scope.h(ambientColor)
                scope.l(spotColor)
            }
        )
    }

    override fun b(node: v0_2) {
        // This block applies the same calls in the same order as the one in a, so a reused node
        // ends up configured like a newly created one.
        val layerBlock: (o1_2) -> Unit = { scope ->
            scope.q(scope.l1(elevation))
            scope.p0(shape)
            scope.k(clip)
            scope.h(ambientColor)
            scope.l(spotColor)
        }
        // The block is stored even on a node that is not attached; only the push to the
        // coordinator below depends on attachment.
        node.o = layerBlock
        // An attached node also passes the new block on to its coordinator
        if (node.a.n) {
            y4.i_2.d(
                node,
                2
            ).s?.Z1(true, layerBlock)
        }
    }

    /**
     * Elevation and colours compare as Dp and Color values; hashCode covers the
     * same five fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowGraphicsLayerElement) return false
        if (Dp(elevation) != Dp(other.elevation)) return false
        if (shape != other.shape) return false
        if (clip != other.clip) return false
        // toULong keeps the bit pattern unchanged, so two colours match exactly when their Long
        // values hold the same bits.
        if (Color(ambientColor.toULong()) != Color(other.ambientColor.toULong())) return false
        return Color(spotColor.toULong()) == Color(other.spotColor.toULong())
    }

    /**
     * The hash combines the five fields with the usual 31 multiplier, in the order that equals
     * compares them.
     */
    override fun hashCode(): Int {
        var result = elevation.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + clip.hashCode()
        result = 31 * result + ambientColor.hashCode()
        result = 31 * result + spotColor.hashCode()
        return result
    }

    override fun toString(): String {
        // Elevation and both colours are printed through their Dp and Color forms rather than as
        // raw numbers.
        return StringBuilder("ShadowGraphicsLayerElement(elevation=")
            .append(Dp(elevation).toString())
            .append(", shape=")
            .append(shape)
            .append(", clip=")
            .append(clip)
            .append(", ambientColor=")
            .append(Color(ambientColor.toULong()).toString())
            .append(", spotColor=")
            .append(Color(spotColor.toULong()).toString())
            .append(')')
            .toString()
    }
}
