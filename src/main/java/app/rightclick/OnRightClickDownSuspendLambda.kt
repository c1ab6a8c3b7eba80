/*
 * Suspends until the first right-click down in scope, calls down.a(), hands the down's offset to
 * onRightClick, then calls h on scope.
 */
package app.rightclick

import d2.h
import androidx.compose.ui.geometry.Offset
import m2.awaitFirstRightClickDown
import s4.c_2
import s4.q_2

class OnRightClickDownSuspendLambda(private val scope: c_2, private val onRightClick: (Offset) -> Unit) {
    suspend operator fun invoke() {
        val down = scope.awaitFirstRightClickDown()
        down.a()
        onRightClick(down.c)
        scope.h(q_2.Main)?.a()
    }
}
