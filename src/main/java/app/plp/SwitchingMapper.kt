/*
 * Maps one untyped value by mode n: 0 and any n other than 1 cast and wrap the input, while 1
 * tries b2.f0_2.g, then i10.i_2 when m10.v1_2.c accepts, else null.
 */
package app.plp

class SwitchingMapper(
    val n: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (n) {
            0 -> run {
                val scope = it as k2.y_2
                k2.c_2(k2.r0_2.a(scope.a()))
            }
            1 -> run {
                val type = it as cy.d_2<*>
                b2.f0_2.g(type) ?: if (m10.v1_2.c(type)) i10.i_2(type) else null
            }
            else -> run {
                val size = it as androidx.compose.ui.unit.Dp
                z1.o_2(size.value)
            }
        }
    }
}
