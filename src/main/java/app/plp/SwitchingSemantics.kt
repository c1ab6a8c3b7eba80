/*
 * Converts one untyped value by mode n; mode 1 ignores its input and returns Unit.
 */
package app.plp

class SwitchingSemantics(
    val n: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (n) {
            0 -> run {
                val scope = it as k2.y_2
                k2.c_2(k2.r0_2.a(scope.a()))
            }
            1 -> run {
                Unit
            }
            else -> run {
                // Splits the Long into two Floats by bit pattern, upper half first: bits of 1.0f
                // above and 2.0f below give (1.0f, 2.0f).
                val size = it as v5.h_2
                z1.p_2(
                    Float.fromBits((size.a shr 32).toInt()),
                    Float.fromBits((size.a and 0xffffffffL).toInt()),
                )
            }
        }
    }
}
