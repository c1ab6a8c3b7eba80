// Bridge: v5.k_2 is androidx.compose.ui.unit.IntOffset under its R8 name. IntOffset is a value class, whose
// boxing (box-impl) Java can't write, so the Java callers that hand one on as an Object build it here.
package v5

import androidx.compose.ui.unit.IntOffset

object k_2 {
    @JvmStatic
    fun box(packedValue: Long): Any = IntOffset(packedValue)
}
