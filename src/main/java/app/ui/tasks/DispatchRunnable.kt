/*
 * Runnable whose type picks the action: type 0 calls b() on h of the outer g_2 instance, and any
 * other type calls C() on a b1_2.
 */
package app.ui.tasks

import app.ui.tasks.g_2
import app.peltedor.presenter.b1_2

internal class DispatchRunnable(
    val arg: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Reaches the enclosing instance of the inner class.
                (arg as g_2.a_2).`this$0`.h.b()
            }

            else -> {
                (arg as b1_2).C()
            }
        }
    }
}
