/*
 * Runnable whose constructor fixes one of two jobs. Type 0 hands an f_2 to c on field b of a
 * g0_2.a_2. Type 1 hides a View with INVISIBLE, which keeps its layout space, and then runs a
 * callback.
 */
package app.ui.tasks

import android.view.View
import app.ui.tasks.g0_2
import u8.f_2

internal class ViewStateRunnable : Runnable {
    val type: Int
    val arg1: Any
    val arg2: Any

    constructor(singleStateHolder1: g0_2.a_2, splitInstallSessionStatue: f_2) {
        type = 0
        arg1 = singleStateHolder1
        arg2 = splitInstallSessionStatue
    }

    constructor(view: View, lambda: () -> Unit) {
        type = 1
        arg1 = view
        arg2 = lambda
    }

    override fun run() {
        when (type) {
            0 -> {
                val singleStateHolder = arg1 as g0_2.a_2
                val splitInstallSessionStatue = arg2 as f_2
                // Synchronizes with pending writes before handing the object on.
                synchronized(splitInstallSessionStatue) {}
                singleStateHolder.b.c(splitInstallSessionStatue)
            }
            else -> {
                val view = arg1 as View
                val lambda = arg2 as () -> Unit
                // The view is hidden before the callback runs, so the callback sees it already
                // invisible.
                view.setVisibility(View.INVISIBLE)
                lambda()
            }
        }
    }
}
