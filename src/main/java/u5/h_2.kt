// Bridge: u5.h_2 is androidx.compose.ui.text.style.TextAlign under its R8 name. TextAlign is a value class,
// whose boxing (box-impl) Java can't write, so the Java callers keep building it here from its raw value.
package u5

import androidx.compose.ui.text.style.TextAlign

object h_2 {
    /** Boxed (nullable), as the Java callers pass it to a `TextAlign?` parameter. */
    @JvmStatic
    @JvmName("box")
    fun box(value: Int): TextAlign? = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
