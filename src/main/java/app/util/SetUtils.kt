/*
 * Rebuilds a z0_2 so that it holds one l_2 wrapping a given h_2. replaceKey first drops any
 * existing l_2, then appends the new one only when the key is non-empty and no entry sits under
 * its type id.
 */
package app.util

import android.view.View
import b00.l_2
import b00.z0_2
import h00.y_2
import my.h_2
import java.util.concurrent.ConcurrentHashMap

val View.isLayoutLtr: Boolean get() = layoutDirection == View.LAYOUT_DIRECTION_LTR

fun z0_2.replaceKey(key: h_2): z0_2 {
    // The same key instance, checked by identity, returns the receiver unchanged and skips all
    // rebuilding.
    if (b00.m_2.a(this) === key) return this

    var derivative = this
    val existing = b00.m_2.b.b(b00.m_2.a[0], this) as l_2?
    if (existing != null) {
        // Drop the attribute currently stored, if any
        derivative = if (!isEmpty()) {
            val remaining = a.filter { it != existing }
            if (remaining.size != a.a()) z0_2.a_2.d(remaining) else this
        } else this
    }

    if (key.iterator().hasNext() || !key.isEmpty()) {
        val attribute = l_2(key)
        val companion = z0_2.b
        val typeName = attribute.b().k()!!
        val id = companion.e(companion.b as ConcurrentHashMap<String, Int>, typeName, y_2(companion))
        if (derivative.a.get(id) == null) {
            if (derivative.isEmpty()) {
                return z0_2(listOf(attribute))
            }
            return z0_2.a_2.d(derivative.toList() + attribute)
        }
    }

    return derivative
}

fun h_2.toMapKeySet(): z0_2 {
    // An empty key maps to z0_2.c rather than to a one-item collection.
    if (isEmpty()) return z0_2.c
    return z0_2.a_2.d(listOf(l_2(this)))
}
