// Bridge: f4.d1_2 is androidx.compose.ui.graphics.Color under its R8 name. Color is a value class, whose
// companion getters (getUnspecified-0d7_KjU) Java can't write, so the Java callers keep reading them here.
package f4

import androidx.compose.ui.graphics.Color

object d1_2 {
    /** Color.Black (guessed: the content colour over a [d] container). */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** Color.White (guessed, as the console's rows read it). */
    @JvmField
    val d: Long = Color.White.value.toLong()

    /** Color.Unspecified, as the packed value that Java callers pass on. */
    @JvmField
    val j: Long = Color.Unspecified.value.toLong()
}
