package semantics.layout

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.geometry.Offset
import f7.u_2
import androidx.compose.ui.semantics.SemanticsProperties
import g5.r_2
import kotlin.math.abs

/**
 * Sets the collection item info of an accessibility node from the semantics of the
 * node and of its parent.
 */
object AccessibilityFocusHelper {
	/**
	 * True when the summed x distances between neighbouring nodes exceed the summed
	 * y distances; lists with fewer than two nodes count as ordered.
	 */
	fun isHorizontallyOrdered(list: ArrayList<SemanticsNode>): Boolean {
		if (list.size >= 2) {
			// packed (x, y) distances between each node and the next one
			val deltas: List<Offset> = if (list.size <= 1) {
				emptyList()
			} else {
				val result = ArrayList<Offset>()
				var previous = list[0]
				for (i in 1..list.lastIndex) {
					val current = list[i]
					// The high 32 bits of each packed value hold x as Float bits, and the low 32
					// bits hold y.
					val dx = abs(
						Float.fromBits((previous.g().b() shr 32).toInt())
							- Float.fromBits((current.g().b() shr 32).toInt())
					)
					val dy = abs(
						Float.fromBits((previous.g().b() and 0xffffffffL).toInt())
							- Float.fromBits((current.g().b() and 0xffffffffL).toInt())
					)
					// Packs |dx| into the high half and |dy| into the low half. For example, nodes
					// at (0,0) and (10,40) give dx 10 and dy 40, so the list counts as not
					// horizontal.
					val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
					result.add(Offset(packed))
					previous = current
				}
				result
			}
			val b = if (deltas.size == 1) {
				deltas.first().packedValue
			} else {
				deltas.reduce { ix, iy -> ix + iy }.packedValue
			}
			val x = Float.fromBits((b shr 32).toInt())
			val y = Float.fromBits((b and 0xffffffffL).toInt())
			// The comparison is strict, so equal x and y sums count as not horizontal.
			val f: Boolean = y < x
			if (!f) return false
		}
		return true
	}

	fun setCollectionItemInfo(node: SemanticsNode, info: u_2) {
		val badge = r_2.a(node.k(), SemanticsProperties.CollectionItemInfo)
		if (badge != null) {
			val isVertical: Boolean = node.k().f(SemanticsProperties.Selected, ReturnFalseFallback)
			// info.m may be called again below from the sibling-based branch.
			info.m(u_2.f_2.a(isVertical, badge.a, badge.b, badge.c, badge.d))
		}
		val p = node.l()
		if (p != null) {
			val gp = r_2.a(p.k(), SemanticsProperties.SelectableGroup)
			if (gp != null) {
				val range = r_2.a(p.k(), SemanticsProperties.CollectionInfo)
				// A negative value in either range field leaves the sibling-based item info unset.
				if (range != null && (range.a < 0 || range.b < 0)) return
				val q = node.k()
				if (q.a.b(SemanticsProperties.Selected)) {
					val tab = ArrayList<SemanticsNode>()
					val mt = SemanticsNode.j(4, p)
					// counts the matching siblings placed before this node
					var index = 0
					val size = mt.size
					for (i in 0 until size) {
						val second = mt[i]
						val qq = second.k()
						if (qq.a.b(SemanticsProperties.Selected)) {
							tab.add(second)
							// The index counts matching siblings whose c.G() is smaller than this
							// node's.
							if (second.c.G() < node.c.G()) index++
						}
					}
					if (tab.isNotEmpty()) {
						val horizontal = isHorizontallyOrdered(tab)
						// A horizontal order gives row 0 with the index as column, and a vertical
						// order the reverse. Both spans are 1.
						val rowIndex = if (horizontal) 0 else index
						val columnIndex = if (horizontal) index else 0
						val op: Boolean = node.k().f(SemanticsProperties.Selected, ReturnFalseLambda)
						info.m(u_2.f_2.a(op, rowIndex, 1, columnIndex, 1))
					}
				}
			}
		}
	}
}
