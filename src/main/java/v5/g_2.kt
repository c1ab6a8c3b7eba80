// Bridge: v5.g_2 is androidx.compose.ui.unit.Dp under its R8 name. Dp is a value class, whose boxing and
// equals (box-impl, equals-impl0) Java can't write, so the Java callers keep calling them here.
package v5

import androidx.compose.ui.unit.Dp

object g_2 {
    @JvmStatic
    fun box(value: Float): Any = Dp(value)

    /** Dp equality of two raw values. */
    @JvmStatic
    fun c(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
}
