/*
 * Provides helpers for Android views and Compose nodes: styling a summary TextView from a property
 * object, optional right-to-left layout, resolving an alignment line through a node's parent,
 * running the listeners kept in a view's tag, and reading a child's weight. toParentData and
 * getWeight feed CmpLayoutHelper.measureWeightedRow, where a child without g3_2 parent data counts
 * as weight 0.
 */
package com.lansano.otpublishers.headless.cmp.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.f_2
import com.lansano.otpublishers.headless.Internal.Helper.o_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.d_2
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.m_2
import com.lansano.otpublishers.headless.UI.UIProperty.n_2
import com.lansano.otpublishers.headless.UI.UIProperty.z_2
import app.view.b1_2
import h2.g3_2
import app.items.b_2
import uk.co.welnevio.android.R
import w4.a_2
import w4.u_2

object CmpViewHelper {

    @JvmStatic
    fun TextView.setSummaryTitleStyle(
        otConfiguration: OTConfiguration?,
        buttonUIProperty: z_2?,
    ) {
        // A null property, or one whose j flag is false, hides the view and skips all styling.
        if (buttonUIProperty != null) {
            if (!buttonUIProperty.j) {
                this.visibility = View.GONE
                return
            }

            this.visibility = View.VISIBLE

            val textProperty = buttonUIProperty.A

            // A missing, empty or unparseable textProperty.c leaves the text gray.
            this.setTextColor(CmpLayoutHelper.parseColorOr(default = Color.GRAY, textProperty.c))

            if (!textProperty.a.b.isNullOrEmpty()) {
                textProperty.a.b?.let {
                    this.textSize = it.toFloat()
                }
            }

            val fontProps = textProperty.a
            val fontFamilyName = fontProps.d
            // A typeface from the configuration's map wins. If d_2.p(fontFamilyName) is true, the
            // configuration is null or the map returns null, the style from n_2.a is applied
            // instead, through Typeface.create with family fontProps.a or through m_2.a.
            val typeface = if (!d_2.p(fontFamilyName) && otConfiguration != null) {
                otConfiguration.getOtTypeFaceMap(fontFamilyName)
            } else {
                null
            }

            if (typeface != null) {
                this.setTypeface(typeface)
            } else {
                val style = n_2.a(this, fontProps.c_5)
                if (!d_2.p(fontProps.a)) {
                    this.typeface = Typeface.create(fontProps.a, style)
                } else {
                    m_2.a(this, style)
                }
            }
            if (o_2.e(this.context)) {
                this.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            } else {
                this.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        } else {
            this.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setRtlDirection(tag: String, useRTL: Boolean, view: View) {
        OTLogger.d(tag, 3, "useRTL: $useRTL")
        // Only switches to RTL: false leaves the current direction as it is, so this never resets
        // a view to left-to-right. The flag is logged either way.
        if (useRTL) view.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Returns the position of [alignmentLine], taken from the measure result when it is known there,
     * otherwise from the child offset by the child's position; [Int.MIN_VALUE] when unspecified.
     */
    @JvmStatic
    fun f_2.calculateAlignmentLine(alignmentLine: a_2): Int {
        val parent = this.J0()
        if (parent == null) {
            v4.a_2.b(
                "Child of $this cannot be null when calculating alignment line"
            )
        }
        return if (alignmentLine in this.M0().p()) {
            this.M0().p()[alignmentLine] ?: Int.MIN_VALUE
        } else {
            val parentPos = parent!!.D(alignmentLine)
            // An unknown parent position stays Int.MIN_VALUE. Otherwise the child's offset is
            // added: with parentPos 10 and P0 packing x 3 and y 7, the result is 17 for a w4.o_2
            // line and 13 for any other.
            if (parentPos == Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else {
                // parent.j and this.k are true only while V0 runs and are cleared right after.
                parent.j = true
                this.k = true
                this.V0()
                parent.j = false
                this.k = false
                // The position is packed into a long: x in the high 32 bits, y in the low 32 bits.
                parentPos + if (alignmentLine is w4.o_2) {
                    (parent.P0() and 0xffffffffL).toInt()
                } else {
                    (parent.P0() shr 32).toInt()
                }
            }
        }
    }

    @JvmStatic
    fun View.releasePoolingContainers() {
        val views = e4.b_2.b(b1_2(this, null))
        while (views.hasNext()) {
            val listeners = (views.next() as View).getListenerHolder().a
            // Listeners run from last to first. Calling getListenerHolder attaches an empty holder
            // to any view that had none.
            for (index in listeners.lastIndex downTo 0) {
                listeners[index].a()
            }
        }
    }

    @JvmStatic
    fun View.getListenerHolder(): b_2 {
        // The holder is created once and kept in the view's tag, so later calls return the same
        // instance.
        var listenerHolder = getTag(R.id.pooling_container_listener_holder_tag) as b_2?
        if (listenerHolder == null) {
            listenerHolder = b_2()
            setTag(
                R.id.pooling_container_listener_holder_tag,
                listenerHolder
            )
        }
        return listenerHolder
    }

    /**
     * Gives null when d() isn't a g3_2, and getWeight then yields 0.
     */
    @JvmStatic
    fun u_2.toParentData(): g3_2? = d() as? g3_2

    @JvmStatic
    fun g3_2?.getWeight(): Float = this?.a ?: 0f
}
