// Bridge: e4.d_2 is androidx.compose.ui.geometry.Offset under its R8 name. Offset is a value class, whose
// boxing (box-impl) Java can't write, so the Java callers that hand one on as an Object build it here.
package e4

import androidx.compose.ui.geometry.Offset

object d_2 {
    @JvmStatic
    fun box(packedValue: Long): Any = Offset(packedValue)
}
