/*
 * Runnable whose constructor fixes its action. When built from an n_2.c_2 and an h0_2, it calls
 * b() on the h0_2. When built from a b1_2, it calls I() and then reports false through onPullDown.
 */
package app.ui.tasks

import app.ui.tasks.h0_2
import app.ui.tasks.n_2
import app.peltedor.presenter.b1_2

internal class PullDownRunnable : Runnable {
    val type: Int
    val arg: Any

    // The owner is accepted but not kept.
    constructor(owner: n_2.c_2, target: h0_2) {
        type = 0
        arg = target
    }

    constructor(listener: b1_2) {
        type = 1
        arg = listener
    }

    override fun run() {
        when (type) {
            0 -> {
                (arg as h0_2).b()
            }

            else -> {
                val listener = arg as b1_2
                listener.I()
                listener.onPullDown.invoke(false)
            }
        }
    }
}
