/*
 * Runs one of two actions by type: decrement l on an n_2, or call J(4) on a CartView's behavior
 * when it is non-null.
 */
package app.ui.tasks

import app.sheet.CartView
import app.ui.tasks.n_2

internal class BottomSheetRunnable(
    val arg: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (arg as n_2).l--
            }

            else -> {
                (arg as CartView).behavior?.J(4)
            }
        }
    }
}
