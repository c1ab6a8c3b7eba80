/*
 * Kind 0 builds the ReviewMapper from the scope's PathBuilder. Any other kind turns an e2_2 into a
 * three-element list, using the v_2 scope.
 */
package app.di.modules

import app.evvoro.api.PathBuilder
import valdelio.ReviewMapper
import androidx.compose.ui.graphics.Color
import f4.e2_2
import render2.p1_2
import app.state2.v_2

class ServiceDefinition(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as org.koin.core.scope.Scope
                return ReviewMapper(scope.get(PathBuilder::class, null, null) as PathBuilder)
            }
            else -> {
                // Field a is converted to ULong to form a Color, and field b is wrapped as an
                // Offset. Both go through p1_2.a with the scope, while c goes into the list
                // unchanged.
                val saverScope = p1 as v_2
                val shadow = p2 as e2_2
                // Saves the color, the offset and the third value as one list
                return arrayListOf(
                    p1_2.a(Color(shadow.a.toULong()), p1_2.r, saverScope),
                    p1_2.a(androidx.compose.ui.geometry.Offset(shadow.b), p1_2.z, saverScope),
                    shadow.c,
                )
            }
        }
    }
}
