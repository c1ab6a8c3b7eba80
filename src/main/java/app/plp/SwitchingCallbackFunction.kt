/*
 * Two-argument callback whose behaviour is fixed by n: with 0 it ignores both arguments and
 * returns Unit, otherwise it builds a list from the second argument's fields.
 */
package app.plp

class SwitchingCallbackFunction(
    val n: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (n) {
            0 -> run {
                Unit
            }
            else -> run {
                val values = arrayOfNulls<Any>(9)
                val scope = first as v3.v_2
                val style = second as j5.y_2
                // Fills nine slots in fixed order, one per field a through i of style, each with
                // its own constant and the same scope.
                values[0] = j5.p1_2.a(u5.h_2(style.a), j5.p1_2.s, scope)
                values[1] = j5.p1_2.a(u5.j_2(style.b), j5.p1_2.t, scope)
                values[2] = j5.p1_2.a(v5.q_2(style.c), j5.p1_2.x, scope)
                values[3] = j5.p1_2.a(style.d, j5.p1_2.m, scope)
                values[4] = j5.p1_2.a(style.e, j5.z1_2.a, scope)
                values[5] = j5.p1_2.a(style.f, j5.p1_2.C, scope)
                values[6] = j5.p1_2.a(u5.e_2(style.g), j5.z1_2.c, scope)
                values[7] = j5.p1_2.a(u5.d_2(style.h), j5.p1_2.u, scope)
                values[8] = j5.p1_2.a(style.i, j5.z1_2.d, scope)
                arrayListOf(*values)
            }
        }
    }
}
