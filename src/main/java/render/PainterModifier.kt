package render

import f4.e1_2

import app.plp.r4_2

import androidx.compose.ui.graphics.painter.Painter

import w4.j_2
import w4.u_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import w4.w0_2
import w4.y0_2
import w4.z0_2

import androidx.compose.ui.Alignment
import y4.c0_2

/**
 * A node that renders a painter into the drawing area of this element and can size the
 * layout to the intrinsic size of that painter.
 */
class PainterModifier : androidx.compose.ui.Modifier.Node(), y4.y_2, y4.p_2 {

    /** The painter to draw; its intrinsic size may be used to calculate the size to render at. */
    lateinit var painter: Painter

    /** If true the layout tries to fit the intrinsic size of [painter]. */
    @JvmField
    var sizeToIntrinsics: Boolean = false

    /** Alignment used when drawing [painter] inside the drawing area. */
    lateinit var alignment: c_2

    /** How [painter] is scaled into the space given to it. */
    lateinit var contentScale: j_2

    /** Alpha applied to [painter]. */
    @JvmField
    var alpha: Float = 0f

    /** Color filter applied when drawing [painter]. */
    @JvmField
    var colorFilter: e1_2? = null

    override fun M1(): Boolean = false

    /** Whether intrinsic sizing is requested and the painter has a specified intrinsic size. */
    fun useIntrinsicSize(): Boolean = sizeToIntrinsics && painter.f() != UNSPECIFIED_SIZE

    /**
     * Compute the constraints to measure with. Fixed or (without intrinsic sizing) bounded
     * constraints are used as they are; otherwise the intrinsic size of the painter is scaled
     * into the constraints.
     */
    fun computeScaledSize(constraints: Long): Long {
        val hasFixedHeight = Constraints(constraints).hasBoundedWidth && Constraints(constraints).hasBoundedHeight
        val hasFixedWidth = Constraints(constraints).hasFixedWidth && Constraints(constraints).hasFixedHeight
        // hasFixedWidth returns early whether or not intrinsic sizing is on; hasFixedHeight only
        // does so when it is off.
        if ((!useIntrinsicSize() && hasFixedHeight) || hasFixedWidth) {
            return Constraints(constraints).copy(minWidth = Constraints(constraints).maxWidth, minHeight = Constraints(constraints).maxHeight).value
        }
        // An unspecified or infinite intrinsic dimension falls back to the constraints
        val intrinsicSize = painter.f()
        // Width sits in the high 32 bits as float bits and is rounded, e.g. an intrinsic 24.6 by
        // 10.4 gives width 25 and height 10.
        val width = if (isWidthFinite(intrinsicSize)) {
            Math.round(Float.fromBits((intrinsicSize shr 32).toInt()))
        } else {
            Constraints(constraints).minWidth
        }
        val height = if (isHeightFinite(intrinsicSize)) {
            Math.round(Float.fromBits((intrinsicSize and 0xffffffffL).toInt()))
        } else {
            Constraints(constraints).minHeight
        }
        // The rounded sizes are kept within the constraints before any scaling.
        val constrainedWidth = v5.c_2.g(width, constraints)
        val constrainedHeight = v5.c_2.f(height, constraints)
        // Repacked as float bits, width high and height low, in the same layout as the painter
        // size.
        var scaledSize = (constrainedWidth.toFloat().toRawBits().toLong() shl 32) or
            (constrainedHeight.toFloat().toRawBits().toLong() and 0xffffffffL)
        // A non-finite painter dimension is replaced by the constrained one, so contentScale only
        // sees finite sizes.
        if (useIntrinsicSize()) {
            val srcWidth = if (!isWidthFinite(painter.f())) {
                Float.fromBits((scaledSize shr 32).toInt())
            } else {
                Float.fromBits((painter.f() shr 32).toInt())
            }
            val srcHeight = if (!isHeightFinite(painter.f())) {
                Float.fromBits((scaledSize and 0xffffffffL).toInt())
            } else {
                Float.fromBits((painter.f() and 0xffffffffL).toInt())
            }
            val srcSize = (srcWidth.toRawBits().toLong() shl 32) or (srcHeight.toRawBits().toLong() and 0xffffffffL)
            // A zero width or height skips contentScale and gives 0L, which unpacks as 0 by 0.
            scaledSize = if (Float.fromBits((scaledSize shr 32).toInt()) == 0f ||
                Float.fromBits((scaledSize and 0xffffffffL).toInt()) == 0f
            ) {
                0L
            } else {
                r4_2.c(srcSize, contentScale.a(srcSize, scaledSize))
            }
        }
        // Use the scaled size as minimum size, kept within the constraints
        return Constraints(constraints).copy(
            minWidth = v5.c_2.g(Math.round(Float.fromBits((scaledSize shr 32).toInt())), constraints),
            minHeight = v5.c_2.f(Math.round(Float.fromBits((scaledSize and 0xffffffffL).toInt())), constraints),
        ).value
    }

    override fun d(measureScope: z0_2, measurable: w0_2, constraints: Long): y0_2 {
        // The wrapped layout is measured with the scaled constraints and placed at 0, 0 at its
        // measured size.
        val placeable = measurable.V(computeScaledSize(constraints))
        return measureScope.j1(placeable.a_6, placeable.b, emptyMap()) { placementScope: Placeable.PlacementScope ->
            with(placementScope) { placeable.placeRelative(0, 0) }
        }
    }

    // The intrinsic size of the wrapped layout is used unless the scaled painter size is larger
    override fun t(scope: androidx.compose.ui.node.f_2, measurable: u_2, width: Int): Int {
        // Because of the max, a painter size can only raise the height reported by u, never lower
        // it.
        return if (useIntrinsicSize()) {
            val constraints = computeScaledSize(v5.c_2.b(width, 0, 13))
            val layoutHeight = measurable.u(width)
            Math.max(Constraints(constraints).minHeight, layoutHeight)
        } else {
            measurable.u(width)
        }
    }

    /**
     * Same rule as above, applied to H.
     */
    override fun w(scope: androidx.compose.ui.node.f_2, measurable: u_2, width: Int): Int {
        return if (useIntrinsicSize()) {
            val constraints = computeScaledSize(v5.c_2.b(width, 0, 13))
            val layoutHeight = measurable.H(width)
            Math.max(Constraints(constraints).minHeight, layoutHeight)
        } else {
            measurable.H(width)
        }
    }

    /**
     * Width counterparts: the given height builds the constraints, and the painter width is
     * compared with the layout's.
     */
    override fun g(scope: androidx.compose.ui.node.f_2, measurable: u_2, height: Int): Int {
        return if (useIntrinsicSize()) {
            val constraints = computeScaledSize(v5.c_2.b(0, height, 7))
            val layoutWidth = measurable.O(height)
            Math.max(Constraints(constraints).minWidth, layoutWidth)
        } else {
            measurable.O(height)
        }
    }

    override fun x(scope: androidx.compose.ui.node.f_2, measurable: u_2, height: Int): Int {
        return if (useIntrinsicSize()) {
            val constraints = computeScaledSize(v5.c_2.b(0, height, 7))
            val layoutWidth = measurable.T(height)
            Math.max(Constraints(constraints).minWidth, layoutWidth)
        } else {
            measurable.T(height)
        }
    }

    /**
     * Draw the painter scaled into the drawing area at the aligned position, then draw the content.
     */
    override fun p(contentDrawScope: c0_2) {
        val drawScope = contentDrawScope.a
        val srcSize = painter.f()

        // A non-finite or unspecified painter dimension falls back to the drawing area size on
        // that axis.
        val srcWidth = if (isWidthFinite(srcSize)) {
            Float.fromBits((srcSize shr 32).toInt())
        } else {
            Float.fromBits((drawScope.c() shr 32).toInt())
        }
        val srcHeight = if (isHeightFinite(srcSize)) {
            Float.fromBits((srcSize and 0xffffffffL).toInt())
        } else {
            Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
        }

        val srcSizePx = (srcWidth.toRawBits().toLong() shl 32) or (srcHeight.toRawBits().toLong() and 0xffffffffL)

        // An empty drawing area gives an empty scaled size
        val scaledSize = if (Float.fromBits((drawScope.c() shr 32).toInt()) == 0f ||
            Float.fromBits((drawScope.c() and 0xffffffffL).toInt()) == 0f
        ) {
            0L
        } else {
            r4_2.c(srcSizePx, contentScale.a(srcSizePx, drawScope.c()))
        }

        // Compute the offset to translate the content based on the given alignment requirements
        val position = alignment.a(
            (Math.round(Float.fromBits((scaledSize shr 32).toInt())).toLong() shl 32) or
                (Math.round(Float.fromBits((scaledSize and 0xffffffffL).toInt())).toLong() and 0xffffffffL),
            (Math.round(Float.fromBits((drawScope.c() shr 32).toInt())).toLong() shl 32) or
                (Math.round(Float.fromBits((drawScope.c() and 0xffffffffL).toInt())).toLong() and 0xffffffffL),
            contentDrawScope.layoutDirection,
        )
        // The aligned offset is packed as two ints, x high and y low.
        val dx = (position shr 32).toInt().toFloat()
        val dy = (position and 0xffffffffL).toInt().toFloat()
        // Only translate the current drawing position as the painter
        // is only drawn at the calculated scaled size
        drawScope.b.a.f(dx, dy)
        // finally undoes the translation even if drawing the painter throws, so children drawn by
        // H1 are not offset.
        try {
            painter.e(contentDrawScope, scaledSize, alpha, colorFilter)
        } finally {
            drawScope.b.a.f(-dx, -dy)
        }

        // Draw children if they are present.
        contentDrawScope.H1()
    }

    override fun toString(): String =
        "PainterModifier(painter=$painter, sizeToIntrinsics=$sizeToIntrinsics, alignment=$alignment, alpha=$alpha, " +
                "colorFilter=$colorFilter)"

    companion object {
        // Packed value of an unspecified size
        private const val UNSPECIFIED_SIZE = 9205357640488583168L

        /** Whether [size] is specified and its height is finite. */
        @JvmStatic
        fun isHeightFinite(size: Long): Boolean =
            !e4.h_2.a(size, UNSPECIFIED_SIZE) && Float.fromBits((size and 0xffffffffL).toInt()).isFinite()

        /** Whether [size] is specified and its width is finite. */
        @JvmStatic
        fun isWidthFinite(size: Long): Boolean =
            !e4.h_2.a(size, UNSPECIFIED_SIZE) && Float.fromBits((size shr 32).toInt()).isFinite()
    }
}
